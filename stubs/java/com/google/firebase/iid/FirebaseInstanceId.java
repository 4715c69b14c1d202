// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid, 2019 versions), which no registry serves.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.UUID;

/**
 * Gives this install an instance id and a token, both made on the device at first use (random) and
 * kept in SharedPreferences, so they stay the same until the app's data is cleared.
 */
public class FirebaseInstanceId {

    private static final String PREFS = "firebase_instance_id_standin";
    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /** The instance for the running application. */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(currentApplication());
        }
        return instance;
    }

    /** An already completed task with the id and token; it fails when no application is running. */
    public Task<InstanceIdResult> getInstanceId() {
        if (context == null) {
            return Tasks.forException(new IllegalStateException("No application context"));
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id;
        String token;
        boolean created = false;
        synchronized (FirebaseInstanceId.class) {
            id = prefs.getString(KEY_ID, null);
            token = prefs.getString(KEY_TOKEN, null);
            if (id == null || token == null) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
                token = id + ":" + UUID.randomUUID().toString().replace("-", "")
                        + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_ID, id).putString(KEY_TOKEN, token).apply();
                created = true;
            }
        }
        if (created) {
            announceNewToken(token);
        }
        return Tasks.forResult(new InstanceIdResult(id, token));
    }

    /** Tells the app's messaging service (if the manifest declares one) about a newly made token. */
    private void announceNewToken(String token) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setPackage(context.getPackageName())
                .putExtra(FirebaseMessagingService.EXTRA_NEW_TOKEN, token);
        try {
            if (!context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
                context.startService(intent);
            }
        } catch (RuntimeException ignored) {
            // e.g. background start not allowed: callers also get the token from the task
        }
    }

    /** The application of this process, found through the framework's ActivityThread. */
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Application ? ((Application) app).getApplicationContext() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
