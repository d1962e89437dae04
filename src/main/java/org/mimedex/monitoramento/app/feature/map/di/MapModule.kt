/*
 * Bundles the map feature's Koin modules, only the presentation one, into a list.
 */
package org.mimedex.monitoramento.app.feature.map.di

val mapModule = listOf(mapPresentationModule)
