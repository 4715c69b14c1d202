/*
 * Wraps the JSON "file" array as a nullable list of File entries.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName

data class Files(
  @SerializedName("file")
  var file: List<File>? = null
)
