/*
 * Holds the redirect_url value from a donation reply, or null if absent.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName

data class DonationRealResponse(
  @SerializedName("redirect_url")
  var redirectUrl: String? = null
)
