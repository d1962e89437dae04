/*
 * Parameter failure without a message, mapped to the login_required string resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class EmptyLoginException : ParamException()
