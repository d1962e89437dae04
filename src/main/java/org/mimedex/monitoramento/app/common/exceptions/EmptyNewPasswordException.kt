/*
 * Parameter failure without a message, shown through the new_password_required string resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class EmptyNewPasswordException : ParamException()
