/*
 * Carries the login screen's single optional argument, a failure message, between navigation
 * Bundles, SavedStateHandles and code. The factories read it with a null fallback, the getter
 * returns it and the to-methods write it back. The Builder assembles new instances or copies
 * existing ones.
 */
package org.mimedex.monitoramento.app.feature.authentication.presentation.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Values live in a raw map keyed by argument name, which the getters, to-methods and equals all
 * consult.
 */
public class LoginFragmentArgs implements NavArgs {
  /**
   * Every instance holds the "authFailureMessage" key: a missing argument is stored as its
   * default, null.
   */
  private final HashMap arguments = new HashMap();

  private LoginFragmentArgs() {
  }

  /**
   * The map is copied, so later Builder changes do not reach an instance that was already built.
   */
  private LoginFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // The class loader is set before reading, so values of app classes can be unmarshalled from
    // the Bundle.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("authFailureMessage")) {
      String authFailureMessage;
      // A key present with a null value stays null; this nullable argument raises no error.
      authFailureMessage = bundle.getString("authFailureMessage");
      __result.arguments.put("authFailureMessage", authFailureMessage);
    } else {
      __result.arguments.put("authFailureMessage", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    if (savedStateHandle.contains("authFailureMessage")) {
      String authFailureMessage;
      authFailureMessage = savedStateHandle.get("authFailureMessage");
      __result.arguments.put("authFailureMessage", authFailureMessage);
    } else {
      __result.arguments.put("authFailureMessage", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getAuthFailureMessage() {
    return (String) arguments.get("authFailureMessage");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Either branch writes the key, so the Bundle always carries authFailureMessage, null when it
    // is unset.
    if (arguments.containsKey("authFailureMessage")) {
      String authFailureMessage = (String) arguments.get("authFailureMessage");
      __result.putString("authFailureMessage", authFailureMessage);
    } else {
      __result.putString("authFailureMessage", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("authFailureMessage")) {
      String authFailureMessage = (String) arguments.get("authFailureMessage");
      __result.set("authFailureMessage", authFailureMessage);
    } else {
      __result.set("authFailureMessage", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    // Key presence is compared first, so an instance built from an empty Builder differs from one
    // holding an explicit null.
    if (arguments.containsKey("authFailureMessage") != that.arguments.containsKey("authFailureMessage")) {
      return false;
    }
    if (getAuthFailureMessage() != null ? !getAuthFailureMessage().equals(that.getAuthFailureMessage()) : that.getAuthFailureMessage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null message gives 31 * 1 + 0 = 31; unlike equals, key presence is not part of
    // the hash.
    result = 31 * result + (getAuthFailureMessage() != null ? getAuthFailureMessage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginFragmentArgs{"
        + "authFailureMessage=" + getAuthFailureMessage()
        + "}";
  }

  /**
   * Builds new arguments or edits a copy of existing ones; nothing is required because the only
   * argument is nullable.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull LoginFragmentArgs original) {
      // Copies the map, so edits to the builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts empty, so build() then yields an instance without the key, whose getter still returns
     * null.
     */
    public Builder() {
    }

    @NonNull
    public LoginFragmentArgs build() {
      LoginFragmentArgs result = new LoginFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAuthFailureMessage(@Nullable String authFailureMessage) {
      // Accepts null and stores the key with a null value.
      this.arguments.put("authFailureMessage", authFailureMessage);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAuthFailureMessage() {
      return (String) arguments.get("authFailureMessage");
    }
  }
}
