/*
 * Builds and posts a notification from the string extras forwarded by
 * CustomFirebaseMessagingService. Work runs on the IntentService worker thread. Each intent
 * creates or refreshes the channel on Android O and later, then posts the notification. Every post
 * uses the same notification id, so each new message replaces the one before it rather than
 * stacking.
 */
package com.valnonex.android.service

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import com.valnonex.android.R
import timber.log.Timber

class SendNotifyIntentService constructor(name: String) :
    IntentService(name) {

    /**
     * Android instantiates services through a no-argument constructor, so this one supplies the
     * worker thread name.
     */
    constructor() : this("SendNotifyIntentService")

    override fun onHandleIntent(intent: Intent?) {
        Timber.d("onHandleIntent")
        // The message's data arrives as extras; a start without them posts nothing.
        if(intent?.extras!=null){
            sendNotification(intent.extras)
        }

    }

    private fun sendNotification(extras: Bundle) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as
                NotificationManager

        // Channels exist only from API 26. Re-creating an existing channel with the same id
        // doesn't reset settings the user has changed.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "default",
                    NotificationManager.IMPORTANCE_HIGH
                )
            // Configure the notification channel.
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // Alternates off and on durations in milliseconds, starting with a 100 ms delay.
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // A missing "title" or "body" extra gives null text, and the notification is still posted.
        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_placeholder)
            .setContentTitle(extras.getString("title"))
            .setContentText(extras.getString("body"))
            .build()
        // Id 0 is fixed, so a later message overwrites the currently shown notification.
        notificationManager.notify(0, notification)
    }

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "notify_fcm_channel"
    }

}
