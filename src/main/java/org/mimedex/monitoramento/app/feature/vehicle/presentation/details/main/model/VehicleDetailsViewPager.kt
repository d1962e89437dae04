/*
 * Supplies the two fixed tab lists that the vehicle details pager chooses between.
 */
package org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main.model

import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.domain.model.ViewPagerModel
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.command.VehicleDetailsCommandFragment
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.telemetry.VehicleDetailsTelemetryFragment

/**
 * Tab lists of the vehicle details pager. The command tab is only offered to users with command
 * permission.
 */
object VehicleDetailsViewPager {
    /**
     * Each tab's fragment is created once, when the object is first used, so TELEMETRY is the same
     * fragment instance in both lists and in every pager that shows it.
     */
    private val COMMAND = ViewPagerModel(
        title = R.string.commands_title,
        fragment = VehicleDetailsCommandFragment()
    )

    private val TELEMETRY = ViewPagerModel(
        title = R.string.telemetry_title,
        fragment = VehicleDetailsTelemetryFragment()
    )

    /**
     * The order here sets the tab order, with the command tab first.
     */
    val COMMAND_TELEMETRY_TABS = listOf(
        COMMAND,
        TELEMETRY,
    )

    /**
     * Holds the shared TELEMETRY entry, not a copy.
     */
    val TELEMETRY_TAB = listOf(
        TELEMETRY,
    )
}
