/*
 * Builds Retrofit services on an OkHttpClient that the caller supplies, with Gson converting JSON.
 * The client has 120-second read and connect timeouts, and only debug builds log full request and
 * response bodies.
 */
package org.mimedex.monitoramento.app.common.network

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WebServiceFactory {

    inline fun <reified T> createWebService(
        okHttpClient: OkHttpClient,
        url: String
    ): T {
        val gson by lazy { GsonBuilder().create() }
        // Retrofit requires the base URL to end with a slash and rejects it at build time
        // otherwise.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(T::class.java)
    }

    fun provideOkHttpClient(
        wasDebugVersion: Boolean
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .readTimeout(120, TimeUnit.SECONDS)
            .connectTimeout(120, TimeUnit.SECONDS)

        httpLoggingInterceptor(builder, wasDebugVersion)

        return builder.build()
    }

    private fun httpLoggingInterceptor(
        builder: OkHttpClient.Builder,
        wasDebugVersion: Boolean
    ): OkHttpClient.Builder =
        if (wasDebugVersion) {
            // BODY level logs the headers and bodies of every request and response.
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        } else {
            builder
        }
}
