/*
 * Request body wrapping one Completion value under the JSON key "completion".
 */
package com.valnonex.android.data.remote.request

import com.google.gson.annotations.SerializedName
import com.valnonex.android.data.remote.response.Completion

class CompletionRequest(

    @SerializedName("completion")
    var completion: Completion? = null
)
