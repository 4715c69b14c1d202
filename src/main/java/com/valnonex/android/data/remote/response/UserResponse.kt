/*
 * Gson-mapped user record from the remote API, each property bound to the JSON key named in its
 * annotation. Every field is nullable. The PayPal helpers read through the nested payment
 * receiver, so callers can ask whether a PayPal account exists without checking each level for
 * null themselves.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName
import com.valnonex.android.data.model.DonatingExperiences
import java.io.Serializable

class UserResponse : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("budget")
    var budget: Double? = null

    @SerializedName("username")
    var username: String? = ""

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("email")
    var email: String? = ""

    @SerializedName("image_profile")
    var imageProfile: String? = null

    @SerializedName("is_organization")
    var isOrganization: Boolean? = null

    @SerializedName("organization")
    var organization: UserOrganization? = null

    @SerializedName("phone_number")
    var phoneNumber: String? = null

    @SerializedName("payment_method")
    var paymentMethod: String? = null

    @SerializedName("payment_receiver")
    var paymentReceiver: PaymentResponse? = null

    @SerializedName("donating_experiences")
    var donatingExperiences: DonatingExperiences? = null

    @SerializedName("interest")
    var interest: List<Int>? = null

    @SerializedName("create_at")
    var createAt: String? = null

    @SerializedName("realm")
    var realm: String? = null

    @SerializedName("update_at")
    var updateAt: String? = null

    @SerializedName("emailVerified")
    var emailVerified: Boolean? = null

    @SerializedName("roles")
    var roles: List<String>? = null

    /**
     * Returns null when either the payment receiver or its PayPal account is missing.
     */
    fun getPayPalAccount(): PayPalObject? {
        return paymentReceiver?.paypalAccount
    }

    /**
     * True only when both the receiver and its PayPal account are present.
     */
    fun isHasPayPal(): Boolean {
        return getPayPalAccount() != null
    }
}
