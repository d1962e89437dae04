/*
 * Parameter failure without a message, shown through the different_password string resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class DifferentPasswordException : ParamException()
