/*
 * String role codes: "n/a", three base roles, and three further values; DONOR_DONE's value is
 * "donor_company".
 */
package com.valnonex.android.base

object ProfileRole {
    const val NONE = "n/a"
    const val BENEFICIARY = "beneficiary"
    const val DONOR = "donor"
    const val PARTNER = "partner"

    const val BENEFICIARY_NO_PAYMENT = "beneficiary_no_payment"
    const val DONOR_DONE = "donor_company"
    const val PARTNER_NO_PAYMENT = "partner_no_payment"
}
