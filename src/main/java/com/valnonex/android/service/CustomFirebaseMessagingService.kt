/*
 * Receives Firebase Cloud Messaging callbacks. It forwards each message's data payload to
 * SendNotifyIntentService to become a notification, and persists refreshed tokens through
 * LocalDataManager. The companion holds a process-wide update flag that other code can set and
 * read.
 */
package com.valnonex.android.service

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.valnonex.android.data.local.LocalDataManager
import timber.log.Timber

class CustomFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Copies every data-map entry into the intent as a string extra, so the notification
        // service reads "title" and "body" by key.
        startService(Intent(this, SendNotifyIntentService::class.java).apply { remoteMessage.data.forEach { (key, value) -> putExtra(key, value) } })
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        Timber.i("NewFcmToken: $token")
        // The token is typed nullable here and is passed on unchanged.
        LocalDataManager.saveFcmToken(token)
    }

    companion object {
        /**
         * Plain static flag with no synchronization; the methods below only read and write it.
         */
        var isUpdate = false

        fun isUpdateIncome(): Boolean {
            return isUpdate
        }

        fun setUpdateState(state: Boolean) {
            isUpdate = state
        }
    }
}
