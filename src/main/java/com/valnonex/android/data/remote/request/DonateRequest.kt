/*
 * Donation request body; Gson writes the amount under "donate_amount".
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class DonateRequest(
    @SerializedName("donate_amount")
    var donateAmount: Double? = null,
)
