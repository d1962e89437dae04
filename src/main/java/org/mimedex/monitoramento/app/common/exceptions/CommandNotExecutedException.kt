/*
 * Data-source failure without a message, mapped to the command_not_executed string resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class CommandNotExecutedException: DataSourceException()
