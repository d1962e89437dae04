/*
 * Domain failure outside ParamException, mapped to the empty_telemetry_list string resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class EmptyTelemetryListException : DomainException()
