/*
 * Gson request body pairing a role with a user id.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null.
 */
data class RoleRequest (
    @SerializedName("role")
    var role: String? = null,
    @SerializedName("userId")
    var userId: String? = null
)
