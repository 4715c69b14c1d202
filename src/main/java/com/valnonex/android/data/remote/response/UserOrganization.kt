/*
 * Gson model for a user's organization: its id, name and donation_budget, each null when the JSON
 * omits it.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName

data class UserOrganization(
    @SerializedName("organization_name")
    var organizationName: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("donation_budget")
    var donationBudget: Double? = null
)
