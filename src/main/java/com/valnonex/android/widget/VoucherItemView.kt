/*
 * Shows a voucher's name and email in an inflated layout; setData stores the voucher and redraws
 * the views at once.
 */
package com.valnonex.android.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import com.valnonex.android.R
import com.valnonex.android.data.remote.response.VoucherResponse
import kotlinx.android.synthetic.main.project_supporter_view.*
import kotlinx.android.synthetic.main.project_supporter_view.view.*

class VoucherItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private var mVoucher: VoucherResponse? = null

    init {

        ConstraintLayout.inflate(context, R.layout.project_supporter_view, this)

    }

    fun setData(voucher: VoucherResponse?) {
        mVoucher = voucher
        updateViews()
    }

    // A null voucher puts the not_available string in both fields, so values from an earlier
    // setData are not left on screen.
    private fun updateViews() {
        mVoucher?.let {
            tv_voucher_name.text = it.voucherName
            tv_voucher_email.text = it.voucherEmail
        } ?: run {
            tv_voucher_name.text = resources.getString(R.string.not_available)
            tv_voucher_email.text = resources.getString(R.string.not_available)

        }
    }
}
