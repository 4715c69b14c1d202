/*
 * Gson-mapped organization record whose fields all start null; it implements Serializable so it
 * can be passed wherever Java serialization is used, and SpinnerItem so a spinner shows its
 * organization name.
 */
package com.valnonex.android.data.model

import com.google.gson.annotations.SerializedName
import com.valnonex.android.widget.SpinnerItem
import java.io.Serializable

class Organization : Serializable, SpinnerItem {

    @SerializedName("donation_budget")
    var donationBudget: Double? = null
    @SerializedName("country")
    var countryIso: String? = null
    @SerializedName("id")
    var id: String? = null
    @SerializedName("organization_name")
    var organizationName: String? = null
    @SerializedName("tax")
    var tax: String? = null
    @SerializedName("phone_number")
    var phoneNumber: String? = null
    @SerializedName("city")
    var cityId: String? = null
    @SerializedName("create_at")
    var createAt: String? = null
    @SerializedName("update_at")
    var updateAt: String? = null
    @SerializedName("userId")
    var userId: String? = null

    /**
     * Returns null when the JSON carried no organization_name, so the spinner label can be null.
     */
    override fun getVisibleName(): String? {
        return organizationName
    }
}
