/*
 * Gson-mapped voucher record. It also implements SpinnerItem, so a list of vouchers can feed a
 * spinner directly, with the voucher name as the label.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName
import com.valnonex.android.widget.SpinnerItem
import java.io.Serializable

class VoucherResponse : Serializable,SpinnerItem {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("voucher_name")
    var voucherName: String? = null

    @SerializedName("voucher_email")
    var voucherEmail: String? = null

    @SerializedName("voucher_phone")
    var voucherPhone: String? = null

    @SerializedName("create_at")
    var createAt: String? = null

    @SerializedName("update_at")
    var updateAt: String? = null

    /**
     * Can be null when the response omitted "voucher_name".
     */
    override fun getVisibleName(): String? {
        return voucherName
    }
}
