/*
 * Gson-serialized Google sign-in body whose fields default to empty strings rather than null.
 */
package com.valnonex.android.data.remote

import com.google.gson.annotations.SerializedName

data class GoogleLoginRequest(
        @SerializedName("fcm_token") var fcmToken: String? = "",
        @SerializedName("id_token") var idToken: String? = "",
        @SerializedName("provider") var provider: String? = ""
)
