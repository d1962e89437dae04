/*
 * Lets data sources run without a network: FixedResponseWrapper hands back a prepared body, and
 * unusedService fills the service parameter their constructors require.
 */
package org.mimedex.monitoramento.app

import okhttp3.OkHttpClient
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.common.network.WebServiceFactory
import retrofit2.Call

/** Answers every request with [body], as the server would have, without a network. */
class FixedResponseWrapper(private val body: Any) : RequestWrapper {
    @Suppress("UNCHECKED_CAST")
    override suspend fun <B> wrapper(request: suspend () -> Call<B>): B = body as B
}

/** A Retrofit service that is never called when a [FixedResponseWrapper] answers for it. */
inline fun <reified T> unusedService(): T = WebServiceFactory.createWebService(OkHttpClient(), "http://127.0.0.1/")
