package com.google.firebase.iid;

import java.security.SecureRandom;

/**
 * Stand-in for Firebase's instance id (Google Play services and Google's servers cannot be had
 * here): getToken() gives a device token made once and kept for the life of the process.
 */
public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null, unlike Firebase's, which is null until ready.
     */
    public synchronized String getToken() {
        if (token == null) {
            byte[] b = new byte[24];
            new SecureRandom().nextBytes(b);
            StringBuilder s = new StringBuilder("xid:");
            for (byte x : b) {
                s.append(String.format("%02x", x));
            }
            token = s.toString();
        }
        return token;
    }
}
