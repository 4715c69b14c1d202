/*
 * Builds a RetrofitHelper over a ServerAPI implementation that a RetrofitClient creates for one
 * fixed base server address.
 */
package com.valnonex.android.base

import com.valnonex.android.data.remote.RetrofitClient
import com.valnonex.android.data.remote.RetrofitHelper
import com.valnonex.android.data.remote.common.ServerAPI

object Injection {
    fun provideRetrofitHelper() = RetrofitHelper(RetrofitClient()
            .getClient("https://beta.api.example:5003 ")
            .create(ServerAPI::class.java))
}
