/*
 * Parameter failure without a message, shown through the token_required string resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class EmptyTokenException : ParamException()
