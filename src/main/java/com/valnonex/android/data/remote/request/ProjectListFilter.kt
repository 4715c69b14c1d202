/*
 * Turns a limit and skip pair into JSON with Gson; null fields are left out.
 */
package com.valnonex.android.data.remote.request

import com.google.gson.Gson

class ProjectListFilter(
    val limit: Int? = null,
    val skip: Int? = null
) {

    fun toJson(): String? {
        return Gson().toJson(this)
    }
}
