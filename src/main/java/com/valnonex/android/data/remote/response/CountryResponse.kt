/*
 * Serializable country record filled by Gson from the country, emoji, iso and phone keys; a field
 * stays null when its key is missing.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CountryResponse : Serializable {

  @SerializedName("country")
  var country: String? = null

  @SerializedName("emoji")
  var emoji: String? = null

  @SerializedName("iso")
  var iso: String? = null

  @SerializedName("phone")
  var phone: String? = null
}
