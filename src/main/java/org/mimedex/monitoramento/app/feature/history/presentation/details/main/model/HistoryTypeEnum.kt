/*
 * Selects which sub-details mapping HistoryRouteAdapter applies to each row.
 */
package org.mimedex.monitoramento.app.feature.history.presentation.details.main.model

enum class HistoryTypeEnum { ROUTE, STOPS }
