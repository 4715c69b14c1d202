/*
 * Single-field JSON wrapper holding a country code, which may be null.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName

data class Where(
    @SerializedName("country_code")
    var countryCode: String?
)
