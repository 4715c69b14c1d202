/*
 * Gson-mapped city record; the snake_case keys city_id and country_code fill camelCase properties,
 * and each defaults to null.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName

data class CityResponse(
  @SerializedName("city_id")
  var cityId: String? = null,

  @SerializedName("name")
  var name: String? = null,

  @SerializedName("country_code")
  var countryCode: String? = null
)
