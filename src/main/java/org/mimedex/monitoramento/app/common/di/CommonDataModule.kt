/*
 * Registers with Koin the app's networking, device-info, preference and data-layer objects so
 * callers can inject repositories by their interface types. The HTTP client, request wrapper,
 * device-info provider, preference helper and both web services are singletons, built on first
 * request and then reused. Data sources and repositories are factories, so each injection builds a
 * fresh chain whose get() arguments are resolved by type. Koin resolves definitions when they are
 * requested, so their order in this block doesn't matter.
 */
package org.mimedex.monitoramento.app.common.di

import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import org.mimedex.monitoramento.app.BuildConfig
import org.mimedex.monitoramento.app.common.data.local.CommonLocalDataSource
import org.mimedex.monitoramento.app.common.data.remote.data_source.CommonRemoteDataSource
import org.mimedex.monitoramento.app.common.data.remote.data_source.VehicleRemoteDataSource
import org.mimedex.monitoramento.app.common.data.remote.service.CommonService
import org.mimedex.monitoramento.app.common.data.remote.service.VehicleService
import org.mimedex.monitoramento.app.common.data.repository.CommonRepositoryImpl
import org.mimedex.monitoramento.app.common.data.repository.VehicleRepositoryImpl
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.domain.repository.VehicleRepository
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.common.network.RequestWrapperImpl
import org.mimedex.monitoramento.app.common.network.WebServiceFactory
import org.mimedex.monitoramento.app.common.utils.local_data.DeviceInfoProvider
import org.mimedex.monitoramento.app.common.utils.local_data.SharedPreferenceHelper

val commonDataModule = module {

    // Because this is a single, every consumer that resolves OkHttpClient shares one client and
    // its connection pool.
    single<OkHttpClient> {
        WebServiceFactory.provideOkHttpClient(false)
    }

    single<RequestWrapper> {
        // Only the Application's resources are handed over, not the Application itself.
        RequestWrapperImpl(androidApplication().resources)
    }

    single<DeviceInfoProvider> {
        DeviceInfoProvider(androidApplication())
    }

    single<SharedPreferenceHelper> {
        // The second argument is resolved by type when the helper is first created, and Koin
        // throws if no loaded module defines that type.
        SharedPreferenceHelper(androidApplication(), get())
    }

    single<CommonService> {
        WebServiceFactory.createWebService<CommonService>(
            get(),
            BuildConfig.BASE_URL
        )
    }

    // Registered without an explicit type, so it can only be resolved as CommonLocalDataSource
    // itself.
    factory {
        CommonLocalDataSource(get())
    }

    factory {
        CommonRemoteDataSource(get(), get())
    }

    // The named arguments tie each resolved data source to its parameter, and each injection gets
    // a new repository with new data sources.
    factory<CommonRepository> {
        CommonRepositoryImpl(
            localDataSource = get(),
            remoteDataSource = get()
        )
    }

    // Shares the base URL and client with CommonService.
    single<VehicleService> {
        WebServiceFactory.createWebService<VehicleService>(
            get(),
            BuildConfig.BASE_URL
        )
    }

    factory {
        VehicleRemoteDataSource(get(), get())
    }

    // Only a remote source is injected here, with no local data source.
    factory<VehicleRepository> {
        VehicleRepositoryImpl(
            remoteDataSource = get()
        )
    }

}
