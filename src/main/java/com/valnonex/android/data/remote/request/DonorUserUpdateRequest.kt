/*
 * Donor profile update body serialized by Gson: interest becomes a JSON integer array, donationExp
 * a nested DonatingExperiences object under "donating_experiences", and orgId goes under "org_id".
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName
import com.valnonex.android.data.model.DonatingExperiences

data class DonorUserUpdateRequest(

    @SerializedName("interest")
    var interest: List<Int>? = null,

    @SerializedName("is_organization")
    var isOrganization: Boolean? = null,

    @SerializedName("org_id")
    var orgId: String? = null,

    @SerializedName("donating_experiences")
    var donationExp: DonatingExperiences? = null,

    @SerializedName("budget")
    var budget: Double? = null
)
