/*
 * Serializable progress record that pairs a completion percent with a list of proof strings, both
 * taken straight from the constructor.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Completion(percent: Int?, imageList: List<String>?) : Serializable {

  @SerializedName("complete_percent")
  var completePercent: Int? = percent

  @SerializedName("proof")
  var proof: List<String>? = imageList
}
