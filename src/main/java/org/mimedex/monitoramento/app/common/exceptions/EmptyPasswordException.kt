/*
 * Parameter failure without a message, shown through the password_required string resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class EmptyPasswordException : ParamException()
