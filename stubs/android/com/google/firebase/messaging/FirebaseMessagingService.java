package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's service base (not served here, and its messages come
 * from Google's servers): a plain Service whose onNewToken receives a new device token.
 */
public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
