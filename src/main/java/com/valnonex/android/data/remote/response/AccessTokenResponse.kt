/*
 * Gson-mapped access token record, read with a login reply; the JSON key "id" fills tokenId, and
 * any absent key leaves its field null.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AccessTokenResponse : Serializable {

    @SerializedName("id")
    var tokenId: String? = null

    @SerializedName("ttl")
    var ttl: Long? = null

    @SerializedName("created")
    var created: String? = null

    @SerializedName("userId")
    var userId: String? = null
}
