/*
 * Thrown by ValidateTextFieldUseCase when params are null and shown as not_null_params.
 */
package org.mimedex.monitoramento.app.common.exceptions

class MissingParamsException : ParamException()
