package com.valnonex.android.data.remote

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClient {

    companion object {
        /**
         * The server's address: the system property valnonex.api.url where it is set, else the given one.
         */
        fun serverUrl(defaultUrl: String): String =
            (System.getProperty("valnonex.api.url") ?: defaultUrl).trim().let { if (it.endsWith("/")) it else "$it/" }
    }

    fun getClient(baseUrl: String): Retrofit {
        // Video uploads are slow, so reads and writes get a long timeout.
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(serverUrl(baseUrl))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
