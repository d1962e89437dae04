/*
 * Data-source failure without a message, mapped to the temp_link_not_generated string resource.
 */
package org.mimedex.monitoramento.app.common.exceptions

class TempLinkNotGeneratedException: DataSourceException()
