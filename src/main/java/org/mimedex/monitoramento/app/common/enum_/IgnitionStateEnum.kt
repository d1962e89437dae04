/*
 * Maps ignition state strings to enum values and picks a color resource for each state. match is
 * exact and case-sensitive, so anything but "LIGADA" becomes OFF.
 */
package org.mimedex.monitoramento.app.common.enum_

import org.mimedex.monitoramento.app.R

enum class IgnitionStateEnum(val state: String) {
    ON("LIGADA"),
    OFF("DESLIGADA");

    companion object {
        fun match(state: String) =
            if (state == ON.state) ON else OFF

        fun getVehicleIgnitionState(state: IgnitionStateEnum) =
            if (state == IgnitionStateEnum.ON) R.color.teal_700 else R.color.error_red
    }
}
