/*
 * Serializable Gson model for a project's owner; the JSON key id is read into userId, alongside
 * names and a profile image path.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProjectUser : Serializable {
    @SerializedName("id")
    var userId: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("image_profile")
    var imageProfile: String? = null

}
