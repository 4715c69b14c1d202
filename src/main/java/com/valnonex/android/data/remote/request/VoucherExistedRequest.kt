/*
 * Gson request body sending voucher ids under the JSON key vouchers.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class VoucherExistedRequest (
    @SerializedName("vouchers")
    var voucherIds: List<String>? = null
)
