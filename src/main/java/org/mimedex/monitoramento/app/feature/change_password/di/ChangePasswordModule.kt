/*
 * Bundles the feature's data, domain and presentation Koin modules so they load together.
 */
package org.mimedex.monitoramento.app.feature.change_password.di

val changePasswordModule = listOf(changePasswordDataModule, changePasswordDomainModule, changePasswordPresentationModule)
