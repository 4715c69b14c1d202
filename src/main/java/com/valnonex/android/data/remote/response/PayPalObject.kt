/*
 * Gson model pairing a PayPal account value with its account_type, each null when absent.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName

data class PayPalObject(
    @SerializedName("account_type")
    var accountType: String? = null,
    @SerializedName("account")
    var account: String? = null
)
