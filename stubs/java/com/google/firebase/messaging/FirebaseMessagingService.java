// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, 2019 versions), which no registry serves.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base class of the app's messaging service. A message is delivered by starting the service with
 * an intent of action {@link #ACTION_MESSAGING_EVENT}: its extras become the message data and
 * {@link #onMessageReceived} runs on a background thread. With extra {@link #EXTRA_NEW_TOKEN}
 * set, {@link #onNewToken} runs instead.
 */
public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String EXTRA_NEW_TOKEN = "com.google.firebase.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent == null || !ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String token = intent.getStringExtra(EXTRA_NEW_TOKEN);
                    if (token != null) {
                        onNewToken(token);
                    } else {
                        onMessageReceived(new RemoteMessage(intent.getExtras()));
                    }
                } finally {
                    stopSelf(startId);
                }
            }
        }, "FirebaseMessagingService").start();
        return START_NOT_STICKY;
    }

    /** Called for each delivered message. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called when this install gets a new messaging token. */
    public void onNewToken(String token) {
    }
}
