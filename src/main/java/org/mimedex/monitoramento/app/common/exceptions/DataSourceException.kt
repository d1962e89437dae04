/*
 * Open base for data-layer failures that extends Exception; message and cause are both optional.
 */
package org.mimedex.monitoramento.app.common.exceptions

open class DataSourceException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)
