/*
 * Reuses the PaymentResponse model as part of a request body, nested under the payment_receiver
 * key.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName
import com.valnonex.android.data.remote.response.PaymentResponse

data class PaymentRequest(
    @SerializedName("payment_receiver")
    var paymentReceiver: PaymentResponse? = null,
)
