/*
 * Holds the fields sent to update a partner user, mapped by Gson to snake_case keys.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * isOrganization defaults to true rather than null, so Gson still writes it when the caller leaves
 * it unset.
 */
data class PartnerUserUpdateRequest(
    @SerializedName("org_id")
    var orgId: String? = null,
    @SerializedName("image_profile")
    var imageProfile: String? = null,
    @SerializedName("phone_number")
    var phoneNumber: String? = null,
    @SerializedName("is_organization")
    var isOrganization: Boolean? = true
)
