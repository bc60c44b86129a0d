/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service; no message
 * server exists, so messages arrive only through a direct call of onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {}

    /**
     * The SDK calls this when the token is refreshed; this stub never does.
     */
    public void onNewToken(String token) {}
}
