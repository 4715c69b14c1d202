/*
 * Gson model for an upload reply whose getters flatten result.files.file into file names, either
 * only the first or all of them.
 */
package com.valnonex.android.data.remote.response

import com.google.gson.annotations.SerializedName

class UploadImageResponse {
    @SerializedName("result")
    var result: Result? = null

    val imageUrl: String?
        get() {
            // Null if result, files, the list or its first element is null, or the list is empty.
            return result?.files?.file?.firstOrNull()?.name
        }

    val imageList: List<String>?
        get() {
            val imageList = mutableListOf<String>()
            // Skips null entries and nameless ones; returns an empty list, not null, when result
            // or files is null.
            result?.files?.file?.forEach {
                it?.name?.let { fileName ->
                    imageList.add(fileName)
                }
            }
            return imageList.toList()
        }

}
