/*
 * Email sign-in body with credentials and an fcm_token; provider defaults to "local" unless the
 * caller passes another value.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class EmailLoginRequest(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("fcm_token")
    var fcmToken: String? = null,
    @SerializedName("provider")
    var provider: String? = "local",
)
