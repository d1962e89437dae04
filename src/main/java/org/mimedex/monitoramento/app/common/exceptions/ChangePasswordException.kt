/*
 * Data-source failure with its own message, which getExceptionMessage shows unchanged.
 */
package org.mimedex.monitoramento.app.common.exceptions

class ChangePasswordException(message: String) : DataSourceException(message)
