/*
 * String codes for the PayPal payment method and its EMAIL/PHONE variants.
 */
package com.valnonex.android.base

object PaymentMethod {
    const val PAYPAL = "paypal"

    const val PAYPAL_EMAIL = "EMAIL"
    const val PAYPAL_PHONE = "PHONE"
}
