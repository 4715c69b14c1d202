/*
 * Body describing a new donor organization, serialized by Gson with snake_case keys; countryIso is
 * sent as "country" and cityId as "city", both as strings.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class DonorNewCompanyRequest(

    @SerializedName("donation_budget")
    var donationBudget: Double? = null,

    @SerializedName("phone_number")
    var phoneNumber: String? = null,

    @SerializedName("tax")
    var tax: String? = null,

    @SerializedName("organization_name")
    var organizationName: String? = null,

    @SerializedName("country")
    var countryIso: String? = null,

    @SerializedName("city")
    var cityId: String? = null
)
