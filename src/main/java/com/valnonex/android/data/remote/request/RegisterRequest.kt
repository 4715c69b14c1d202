/*
 * Gson request body for registering an account with email, name and password.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Fields default to empty strings rather than null.
 */
data class RegisterRequest(
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("first_name")
    var firstName: String? = "",
    @SerializedName("last_name")
    var lastName: String? = "",
    @SerializedName("password")
    var password: String? = ""
)
