/*
 * Bundles the shared data, domain, presentation and navigation Koin modules into one list.
 */
package org.mimedex.monitoramento.app.common.di

val commonModule = listOf(
    commonDataModule,
    commonDomainModule,
    commonPresentationModule,
    commonNavigationModule
)
