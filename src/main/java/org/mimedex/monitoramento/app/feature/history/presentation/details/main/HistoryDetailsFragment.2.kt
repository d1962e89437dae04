package org.mimedex.monitoramento.app.feature.history.presentation.details.main

/**
 * Camera zoom level for the map; higher values show a closer view.
 */
private const val DEFAULT_MAP_ZOOM = 18.0f
