/*
 * Gson-mapped donation record whose keys mix snake_case and camelCase names, so each property
 * carries an explicit SerializedName; the amount is a nullable Double.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName

data class DonationResponse(
  @SerializedName("create_at")
  var createAt: String? = null,

  @SerializedName("donate_amount")
  var donateAmount: Double? = null,

  @SerializedName("id")
  var id: String? = null,

  @SerializedName("projectId")
  var projectId: String? = null,

  @SerializedName("update_at")
  var updateAt: String? = null,

  @SerializedName("userId")
  var userId: String? = null
)
