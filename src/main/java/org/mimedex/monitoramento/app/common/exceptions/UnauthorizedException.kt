/*
 * Data-source failure without a message, mapped to the unauthorized string resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class UnauthorizedException: DataSourceException()
