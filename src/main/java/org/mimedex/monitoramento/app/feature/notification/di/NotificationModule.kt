/*
 * Groups the three notification Koin modules so they load together as one list.
 */
package org.mimedex.monitoramento.app.feature.notification.di

val notificationModule = listOf(
    notificationDataModule,
    notificationDomainModule,
    notificationPresentationModule
)
