/*
 * Bundles the profile feature's three Koin modules so they load as one list.
 */
package org.mimedex.monitoramento.app.feature.profile.di

val profileModule = listOf(
    profileDataModule,
    profileDomainModule,
    profilePresentationModule
)
