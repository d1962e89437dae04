/*
 * Groups the menu's data, domain and presentation Koin modules so they load together.
 */
package org.mimedex.monitoramento.app.feature.menu.di

val menuModule = listOf(
    menuDataModule,
    menuDomainModule,
    menuPresentationModule
)
