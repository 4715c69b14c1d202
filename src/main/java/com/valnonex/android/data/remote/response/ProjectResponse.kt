/*
 * Serializable Gson model for one project, nesting its ProjectUser, ProjectMedia,
 * ProjectBeneficiary, Completion and voucher list. Because the class is Serializable, Java
 * serialization of an instance fails if any non-null nested object's type is not Serializable as
 * well. Every field is nullable, so callers must null-check even the amounts.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProjectResponse: Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("userId")
    var userId: String? = null

    @SerializedName("user")
    var user: ProjectUser? = null

    @SerializedName("project_name")
    var projectName: String? = null

    @SerializedName("how_to_use")
    var howToUse: String? = null

    @SerializedName("story")
    var story: String? = null

    @SerializedName("project_media")
    var projectMedia: ProjectMedia? = null

    /**
     * Timestamps stay raw strings; nothing here parses them into dates.
     */
    @SerializedName("create_at")
    var createAt: String? = null

    @SerializedName("update_at")
    var updateAt: String? = null

    /**
     * Starts at 0.0 when the key is absent, because Gson uses the no-arg constructor and the
     * initializer runs. An explicit JSON null still sets it to null.
     */
    @SerializedName("amount_request")
    var amountRequest: Double? = 0.0

    @SerializedName("beneficiary")
    var beneficiary: ProjectBeneficiary? = null

    @SerializedName("profile_image")
    var profileImage: String? = null

    @SerializedName("project_field")
    var projectField: Int? = null

    @SerializedName("number_phone")
    var numberPhone: String? = null

    @SerializedName("completion")
    var completion: Completion? = null

    @SerializedName("donated_amount")
    var donatedAmount: Double? = 0.0

    /**
     * Elements are typed Any, so Gson fills them with its generic maps, lists, strings, numbers or
     * booleans rather than a model class.
     */
    @SerializedName("donation")
    var donation: List<Any>? = null

    @SerializedName("voucher")
    var voucher: List<VoucherResponse>? = null

    @SerializedName("self_donated")
    var selfDonated: Double? = 0.0
}
