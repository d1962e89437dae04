/*
 * Collects the home feature's Koin modules into one list, holding only the navigation module.
 */
package org.mimedex.monitoramento.app.feature.home.di

val homeModule =
    listOf(
        homeNavigationModule,
    )
