/*
 * Declares how a Retrofit call is run and unwrapped into its body.
 */
package org.mimedex.monitoramento.app.common.network

import retrofit2.Call

interface RequestWrapper {
    suspend fun <B> wrapper(request: suspend () -> Call<B>): B
}
