/*
 * Thrown by ValidateTextFieldUseCase for blank input and shown as required_field.
 */
package org.mimedex.monitoramento.app.common.exceptions

class EmptyFieldException : ParamException()
