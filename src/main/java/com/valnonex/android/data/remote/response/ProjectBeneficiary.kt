/*
 * Serializable Gson model holding a beneficiary's first and last name, each null when the JSON
 * lacks it.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProjectBeneficiary : Serializable {
    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

}
