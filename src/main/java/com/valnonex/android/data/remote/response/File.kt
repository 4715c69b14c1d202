/*
 * Gson-mapped metadata for one file entry, read from JSON keys such as container and
 * originalFilename, with size as a nullable Int and every property null when absent.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName

data class File(

  @SerializedName("field")
  var field: String? = null,

  @SerializedName("container")
  var container: String? = null,

  @SerializedName("name")
  var name: String? = null,

  @SerializedName("originalFilename")
  var originalFilename: String? = null,

  @SerializedName("size")
  var size: Int? = null,

  @SerializedName("type")
  var type: String? = null
)
