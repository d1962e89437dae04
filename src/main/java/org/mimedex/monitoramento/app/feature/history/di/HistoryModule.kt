/*
 * Groups the three history modules so they load together and cross-module get() calls resolve.
 */
package org.mimedex.monitoramento.app.feature.history.di

val historyModule = listOf(
    historyDataModule,
    historyDomainModule,
    historyPresentationModule
)
