/*
 * Serializable Gson model for a project's media; the JSON keys video and images fill projectVideos
 * and projectImages as lists of strings.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProjectMedia : Serializable {

    @SerializedName("video")
    var projectVideos: List<String>? = null

    @SerializedName("images")
    var projectImages: List<String>? = null

}
