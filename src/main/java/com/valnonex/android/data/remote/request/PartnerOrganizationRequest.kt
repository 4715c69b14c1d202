/*
 * Holds a partner organization's city, country, name and phone number as a Gson body; each field
 * defaults to null.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class PartnerOrganizationRequest(
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("organization_name")
    var organizationName: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
)
