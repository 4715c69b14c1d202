/*
 * Builds a query filter whose JSON puts a Where, made from the given country code, under the
 * "where" key.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class CityFilter(countryCode: String) {

  @SerializedName("where")
  var country: Where? = null

  init {
    country = Where(countryCode)
  }

  /**
   * Uses a new Gson instance on each call.
   */
  fun toJson(): String? {
    return Gson().toJson(this)
  }
}
