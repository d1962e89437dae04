/*
 * Maps a telemetry item's boolean enabled flag to one of two states, each with a display title.
 */
package org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_

enum class TelemetryStateEnum(
    val title: String
) {
    ENABLED(
        title = "ATIVADO"
    ),
    DISABLED(
        title = "DESATIVADO"
    );

    companion object {
        fun match(enabled: Boolean): TelemetryStateEnum {
            return when (enabled) {
                // Only true yields ENABLED.
                true -> ENABLED
                else -> DISABLED
            }
        }
    }
}
