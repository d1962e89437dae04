/*
 * Data-source failure carrying a caller-supplied message, which getExceptionMessage's fallback
 * shows as is.
 */
package org.mimedex.monitoramento.app.common.exceptions

class AuthException(message: String) : DataSourceException(message)
