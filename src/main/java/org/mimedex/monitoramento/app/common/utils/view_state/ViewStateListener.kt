/*
 * Defines what a screen does around loading and for two shared failures. It also adds an extension
 * that observes a LiveData of ViewState and routes each state to those hooks and to the caller's
 * callbacks.
 */
package org.mimedex.monitoramento.app.common.utils.view_state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import org.mimedex.monitoramento.app.common.exceptions.MissingConnectionException
import org.mimedex.monitoramento.app.common.exceptions.UnauthorizedException

/**
 * Implementers show and hide their loading overlay and react to an unauthorized response or a lost
 * connection.
 */
interface ViewStateListener {
    fun enableLoading()
    fun disableLoading()
    fun handleUnauthorizedException()
    fun handleMissingConnectionException()

    /**
     * Loading shows the overlay unless onLoading says otherwise; success and error hide it again.
     * An expired session and a missing connection are handled here, every other error goes to
     * onError. onFinally runs after either outcome.
     */
    fun <T> LiveData<ViewState<T>>.onPostValue(
        owner: LifecycleOwner,
        onError: (Throwable) -> Unit = {},
        onLoading: () -> Unit = { enableLoading() },
        onFinally: () -> Unit = {},
        onSuccess: (T) -> Unit = {}
    ) {
        // Observation follows the owner's lifecycle, so callbacks run only while it is active and
        // stop once it is destroyed.
        observe(owner) { viewState ->
            when (viewState.state) {
                ViewState.State.LOADING -> onLoading()
                ViewState.State.SUCCESS -> {
                    disableLoading()
                    // The cast is unchecked, so a SUCCESS state whose data is null reaches
                    // onSuccess as null.
                    @Suppress("UNCHECKED_CAST")
                    onSuccess(viewState.data as T)
                    onFinally()
                }
                ViewState.State.ERROR -> {
                    disableLoading()
                    // An ERROR state with no error object is passed to onError as a plain
                    // Exception.
                    when (val error = viewState.error ?: Exception()) {
                        is UnauthorizedException -> handleUnauthorizedException()
                        is MissingConnectionException -> handleMissingConnectionException()
                        else -> onError(error)
                    }
                    onFinally()
                }
                ViewState.State.NEUTRAL -> Unit
            }
        }
    }
}
