/*
 * Maps the integer type code of a telemetry item to a named kind, and each constant keeps its code
 * in type.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_

enum class TelemetryTypeEnum(
    val type: Int
) {
    DEFAULT(
        type = 0
    ),
    IGNITION_NOTIFICATION(
        type = 1
    ),
    ANCHOR_NOTIFICATION(
        type = 2
    ),
    SPEED_NOTIFICATION(
        type = 3
    );

    companion object {
        /**
         * Codes other than 1, 2 or 3, such as 0 or 7, fall back to DEFAULT.
         */
        fun match(type: Int): TelemetryTypeEnum {
            return when (type) {
                1 -> IGNITION_NOTIFICATION
                2 -> ANCHOR_NOTIFICATION
                3 -> SPEED_NOTIFICATION
                else -> DEFAULT
            }
        }
    }
}
