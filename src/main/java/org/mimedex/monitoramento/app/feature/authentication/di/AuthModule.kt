/*
 * Groups the four authentication modules so they can be loaded together.
 */
package org.mimedex.monitoramento.app.feature.authentication.di

val authModule = listOf(
    authDataModule,
    authDomainModule,
    authPresentationModule,
    authNavigationModule
)
