/*
 * Gathers all fields for creating a project into one Gson request body, nesting a ProjectMedia
 * object and a ProjectBeneficiaryRequest; every field is nullable and defaults to null.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName
import com.valnonex.android.data.remote.response.ProjectMedia

/**
 * The SerializedName values, not the property names, set the JSON keys: numberPhone goes out as
 * number_phone.
 */
data class ProjectCreateRequest(
    @SerializedName("amount_request")
    var amountRequest: Double? = null,
    @SerializedName("how_to_use")
    var howToUse: String? = null,
    @SerializedName("number_phone")
    var numberPhone: String? = null,
    @SerializedName("profile_image")
    var profileImage: String? = null,
    @SerializedName("project_media")
    var projectMedia: ProjectMedia? = null,
    @SerializedName("project_name")
    var projectName: String? = null,
    @SerializedName("story")
    var story: String? = null,
    @SerializedName("project_field")
    var projectField: Int? = null,
    @SerializedName("beneficiary")
    var beneficiary: ProjectBeneficiaryRequest? = null,
)
