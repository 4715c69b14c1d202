/*
 * Generic Gson envelope for server replies: payload T from "data", text from "description", and
 * isSuccess, which stays false when the key is absent.
 */
package com.valnonex.android.data.remote.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServerResponse<T> {
    @Expose
    @SerializedName("data")
    var data: T? = null

    @Expose
    @SerializedName("description")
    var messages: String? = null

    @Expose
    @SerializedName("isSuccess")
    var isSuccess: Boolean? = false
}
