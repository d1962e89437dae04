/*
 * Base for operations that produce a flow of results. Subclasses build the flow in run, and
 * invoking the use case collects it in the owner's scope, with upstream work on io and each value
 * or failure delivered on main.
 */
package org.mimedex.monitoramento.app.common.utils.use_case

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Runs in the scope it is built with, so the work is cancelled with its owner.
 */
abstract class UseCase<T, Params>(private val scope: CoroutineScope) : KoinComponent {

    /**
     * Resolved from Koin on first use, so a ThreadContextProvider must be registered before the
     * first invoke.
     */
    private val threadContextProvider: ThreadContextProvider by inject()

    abstract fun run(params: Params?): Flow<T>

    /**
     * onSuccess gets every value the flow emits, on the main thread. A throw from run itself, made
     * before any flow exists, reaches onError like a failure of the flow.
     */
    operator fun invoke(
        params: Params? = null,
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        scope.launch(threadContextProvider.main) {
            try {
                run(params).flowOn(threadContextProvider.io).collect { onSuccess(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
            }
        }
    }
}
