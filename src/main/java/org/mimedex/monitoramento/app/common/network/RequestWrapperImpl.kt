/*
 * Runs a Retrofit call synchronously on the caller's thread and returns its body, turning HTTP
 * failures and other exceptions into one exception with a localized message.
 */
package org.mimedex.monitoramento.app.common.network

import android.content.res.Resources
import org.mimedex.monitoramento.app.R
import retrofit2.Call

class RequestWrapperImpl(private val resources: Resources): RequestWrapper {

    override suspend fun <B> wrapper(request: suspend () -> Call<B>): B {
        return try {
            val response = request().execute()

            if (!response.isSuccessful) {
                // For example, a 404 with message Not Found becomes "Error (404)\nNot Found", and
                // the catch below wraps that again.
                throw Exception("Error (${response.code()})\n${response.message()}")
            } else {
                response.body()!!
            }
        } catch (e: Exception) {
            throw Exception(resources.getString(R.string.generic_error, e.message))
        }
    }
}
