/*
 * Gson request body for signing out, carrying an access token and an FCM token.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class SignoutRequest (
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("fcm_token")
    var fcmToken: String? = null
)
