package com.tr.melvilin.arg2020.app.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.tr.melvilin.arg2020.app.constants.Constant;

/**
 * Receives the device token; ConnectionTask stores Constant.POST_XID as the user's xid right after
 * calling onNewToken, so it is set at once.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Held only in memory, and a newer token replaces the previous one.
        Constant.POST_XID = token;
    }
}
