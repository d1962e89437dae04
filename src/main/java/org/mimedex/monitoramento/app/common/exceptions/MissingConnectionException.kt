/*
 * Domain failure that is not a ParamException, shown as cant_connect_with_server.
 */
package org.mimedex.monitoramento.app.common.exceptions

class MissingConnectionException : DomainException()
