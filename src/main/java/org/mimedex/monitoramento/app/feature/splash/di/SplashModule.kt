package org.mimedex.monitoramento.app.feature.splash.di

/**
 * Main DI module for Splash feature
 * Aggregates all layer modules
 */
val splashModule = listOf(
    splashDataModule,
    splashDomainModule,
    splashPresentationModule,
    splashNavigationModule
)
