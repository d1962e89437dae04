/*
 * Koin module that wires the Splash data layer from the network client up to the repository
 * interface. The service is built once, and each request for the repository builds a new data
 * source around that shared service.
 */
package org.mimedex.monitoramento.app.feature.splash.di

import okhttp3.OkHttpClient
import org.koin.dsl.module
import org.mimedex.monitoramento.app.BuildConfig
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.common.network.WebServiceFactory
import org.mimedex.monitoramento.app.feature.splash.data.remote.data_source.AuthValidationRemoteDataSource
import org.mimedex.monitoramento.app.feature.splash.data.remote.service.AuthValidationService
import org.mimedex.monitoramento.app.feature.splash.data.repository.AuthValidationRepositoryImpl
import org.mimedex.monitoramento.app.feature.splash.domain.repository.AuthValidationRepository

/**
 * DI module for the Data layer of the Splash feature
 * Provides: Service, DataSource, and Repository
 */
val splashDataModule = module {
    
    // Service - built through WebServiceFactory
    single<AuthValidationService> {
        // The OkHttpClient must be registered in another loaded module, or Koin fails when this
        // service is first resolved.
        val client = get<OkHttpClient>()
        WebServiceFactory.createWebService<AuthValidationService>(client, BuildConfig.BASE_URL)
    }
    
    // DataSource
    factory {
        // Being a factory, each injection creates a new data source, yet every one receives the
        // same single service instance.
        AuthValidationRemoteDataSource(
            get<RequestWrapper>(),
            get<AuthValidationService>()
        )
    }
    
    // Repository
    factory<AuthValidationRepository> {
        // Bound to the interface type, so consumers request AuthValidationRepository.
        AuthValidationRepositoryImpl(remoteDataSource = get<AuthValidationRemoteDataSource>())
    }
}
