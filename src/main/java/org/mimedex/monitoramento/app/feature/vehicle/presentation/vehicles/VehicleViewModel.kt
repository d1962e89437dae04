package org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles

/**
 * File-private, so only code in this file can read it.
 */
private const val VEHICLE_LIST_OFFSET = 10
