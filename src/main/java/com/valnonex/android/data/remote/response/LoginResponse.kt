/*
 * Serializable login reply that nests the access token object under access_token and the user
 * object under user.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LoginResponse : Serializable {

  @SerializedName("access_token")
  var accessToken: AccessTokenResponse? = null

  @SerializedName("user")
  var user: UserResponse? = null
}
