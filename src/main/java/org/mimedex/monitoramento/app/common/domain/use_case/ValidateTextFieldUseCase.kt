/*
 * Checks that a text field holds non-whitespace text. It throws on null params or blank input, and
 * otherwise returns a flow that emits a single Unit.
 */
package org.mimedex.monitoramento.app.common.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import org.mimedex.monitoramento.app.common.exceptions.EmptyFieldException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class ValidateTextFieldUseCase(scope: CoroutineScope) :
    UseCase<Unit, ValidateTextFieldUseCase.Params>(scope) {

    override fun run(params: Params?): Flow<Unit> {
        return params?.let {
            // Blank covers both empty and whitespace-only text, so "  " throws. Both errors are
            // thrown when run is called, before any flow exists, rather than being emitted through
            // the flow.
            if (it.field.isBlank()) throw EmptyFieldException()
            else flowOf(Unit)
        } ?: throw MissingParamsException()
    }

    data class Params(
        val field: String
    )
}
