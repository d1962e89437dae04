/*
 * Puts the vehicle data, domain and presentation modules in one list to load together.
 */
package org.mimedex.monitoramento.app.feature.vehicle.di

val vehicleModule = listOf(
    vehicleDataModule,
    vehicleDomainModule,
    vehiclePresentationModule,
)
