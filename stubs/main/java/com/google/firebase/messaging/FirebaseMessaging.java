// Stand-in for Firebase Cloud Messaging (needs a FirebaseApp and Google Play services, which can't
// run here): hands out a push token made once per install from a random UUID and kept in the
// application's SharedPreferences.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class FirebaseMessaging {

    private static final String PREFERENCES_NAME = "com.google.firebase.messaging";
    private static final String TOKEN_KEY = "token";

    private final Application application;

    private FirebaseMessaging(Application application) {
        this.application = application;
    }

    /** Throws IllegalStateException when the process has no application yet. */
    @NonNull
    public static FirebaseMessaging getInstance() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("No application to keep the push token in");
        }
        // A new object on every call, unlike the SDK, which returns one shared instance; the token
        // still stays the same because it is kept in the preferences.
        return new FirebaseMessaging(application);
    }

    @NonNull
    public Task<String> getToken() {
        synchronized (FirebaseMessaging.class) {
            SharedPreferences preferences =
                    application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
            String token = preferences.getString(TOKEN_KEY, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                preferences.edit().putString(TOKEN_KEY, token).apply();
            }
            // Already complete here; the SDK's task finishes only after the token comes back from
            // Firebase, and it can fail.
            return Tasks.forResult(token);
        }
    }
}
