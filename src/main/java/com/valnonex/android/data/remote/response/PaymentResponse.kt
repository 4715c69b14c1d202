/*
 * Gson wrapper for the paypal_account object, which stays null when the payload omits it.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("paypal_account")
    var paypalAccount: PayPalObject? = null
)
