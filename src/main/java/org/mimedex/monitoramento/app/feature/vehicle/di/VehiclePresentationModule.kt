/*
 * Koin module that supplies the vehicle list and vehicle details view models, each built with the
 * Android application, so Koin must start with androidContext set.
 */
package org.mimedex.monitoramento.app.feature.vehicle.di

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.vehicle.presentation.details.main.VehicleDetailsViewModel
import org.mimedex.monitoramento.app.feature.vehicle.presentation.vehicles.VehicleViewModel

val vehiclePresentationModule = module {
    viewModel {
        VehicleViewModel(androidApplication())
    }

    viewModel {
        VehicleDetailsViewModel(androidApplication())
    }
}
