/*
 * Gson model for a single total_donated figure, which defaults to 0.0 when the key is absent.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName

data class TotalDonatedResponse(
    @SerializedName("total_donated")
    var totalDonated: Double? = 0.0
)
