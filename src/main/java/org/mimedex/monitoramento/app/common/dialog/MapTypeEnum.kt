/*
 * Lists the three map types, each carrying a fixed integer code.
 */
package org.mimedex.monitoramento.app.common.dialog

enum class MapTypeEnum(val mapType: Int) {
    NORMAL_MAP(1),
    SATELLITE_MAP(2),
    SATELLITE_MAP_WITH_STREETS(4)
}
