/*
 * Data-source failure without a message, mapped to the initial_auth_validation_failure string
 * resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class InitialAuthValidationException : DataSourceException()
