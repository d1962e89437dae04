package org.mimedex.monitoramento.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.mimedex.monitoramento.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "logica";
  public static final int VERSION_CODE = 256;
  public static final String VERSION_NAME = "2.1.5";
  public static final String BASE_URL = "https://monitoring.example/";
  public static final String FIREBASE_PROJECT = "";
  public static final boolean IS_LOGICA = true;
}
