/*
 * Gson request body carrying a voucher's email, name and phone.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to the literal N/A when not given.
 */
data class VoucherRequest(
    @SerializedName("voucher_email")
    var voucherEmail: String? = "N/A",
    @SerializedName("voucher_name")
    var voucherName: String? = "N/A",
    @SerializedName("voucher_phone")
    var voucherPhone: String? = "N/A"
)
