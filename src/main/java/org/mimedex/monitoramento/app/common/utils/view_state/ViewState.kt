/*
 * Wraps the outcome of an operation for the UI as a state plus its data or error.
 */
package org.mimedex.monitoramento.app.common.utils.view_state

/**
 * NEUTRAL clears a value already handled; data is set only on SUCCESS and error only on ERROR.
 */
data class ViewState<out T>(
    val state: State,
    val data: T? = null,
    val error: Throwable? = null
) {
    enum class State { NEUTRAL, LOADING, SUCCESS, ERROR }
}
