/*
 * Defines the history details pager tabs, pairing each title string resource with its fragment.
 * The order of `HISTORY_DETAILS_TABS` sets the tab order: summary first, then route, then stops.
 * Each fragment is built once, when the object first initializes, and every caller reading the
 * list gets those same fragment instances.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.details.main.model

import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.domain.model.ViewPagerModel
import org.mimedex.monitoramento.app.feature.history.presentation.details.route.HistoryDetailsRouteFragment
import org.mimedex.monitoramento.app.feature.history.presentation.details.stops.HistoryDetailsStopsFragment
import org.mimedex.monitoramento.app.feature.history.presentation.details.summary.HistoryDetailsSummaryFragment

object HistoryDetailsViewPager {
    private val ROUTE = ViewPagerModel(
        title = R.string.history_route,
        fragment = HistoryDetailsRouteFragment()
    )

    private val STOPS = ViewPagerModel(
        title = R.string.history_stops,
        fragment = HistoryDetailsStopsFragment()
    )

    private val SUMMARY = ViewPagerModel(
        title = R.string.history_summary,
        fragment = HistoryDetailsSummaryFragment()
    )

    val HISTORY_DETAILS_TABS = listOf(
        SUMMARY,
        ROUTE,
        STOPS,
    )
}
