package com.valnonex.android.base

object VoucherType {
    /**
     * Integer codes that callers compare against, so these exact values must stay unchanged.
     */
    const val NEW_VOUCHER = 1
    const val EXISTED_VOUCHER = 0
}
