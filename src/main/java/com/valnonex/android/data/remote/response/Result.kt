/*
 * Gson model for an upload result, holding its fields and files parts, either possibly null.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("fields")
    var fields: Fields? = null,
    @SerializedName("files")
    var files: Files? = null
)
