/*
 * Holds a beneficiary's first and last name; ProjectCreateRequest nests it under the beneficiary
 * key.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class ProjectBeneficiaryRequest(
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null
)
