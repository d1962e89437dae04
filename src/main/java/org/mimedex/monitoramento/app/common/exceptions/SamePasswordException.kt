/*
 * Parameter failure without a message, shown through the same_password string resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class SamePasswordException : ParamException()
