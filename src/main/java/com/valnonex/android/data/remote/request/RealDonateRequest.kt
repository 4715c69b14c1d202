/*
 * Gson request body describing a donation, keyed by the annotated snake_case names.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
data class RealDonateRequest(
    @SerializedName("donation_amount")
    var donationAmount: Double? = null,
    @SerializedName("donor_id")
    var donorId: String? = null,
    @SerializedName("payment_method")
    var paymentMethod: String? = null,
    @SerializedName("project_id")
    var projectId: String? = null
)
