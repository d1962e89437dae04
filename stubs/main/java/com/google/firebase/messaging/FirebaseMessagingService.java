// Stand-in for Firebase Cloud Messaging (needs a FirebaseApp and Google Play services, which can't
// run here): a plain service whose subclasses handle push messages; nothing delivers them on its
// own, so a caller (a test) calls onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.NonNull;

/**
 * Lacks the SDK's onNewToken, so a token change never reaches a subclass.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
