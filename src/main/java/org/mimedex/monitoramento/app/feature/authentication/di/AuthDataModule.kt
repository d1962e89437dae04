/*
 * Registers the authentication data layer in Koin. It provides one shared AuthService built from
 * the container's OkHttpClient, and a new AuthRemoteDataSource and AuthRepositoryImpl on each
 * request.
 */
package org.mimedex.monitoramento.app.feature.authentication.di

import okhttp3.OkHttpClient
import org.koin.dsl.module
import org.mimedex.monitoramento.app.common.network.WebServiceFactory
import org.mimedex.monitoramento.app.feature.authentication.data.remote.data_source.AuthRemoteDataSource
import org.mimedex.monitoramento.app.feature.authentication.data.remote.service.AuthService
import org.mimedex.monitoramento.app.feature.authentication.data.repository.AuthRepositoryImpl
import org.mimedex.monitoramento.app.feature.authentication.domain.repository.AuthRepository

val authDataModule = module {
    // single keeps one AuthService for the container's lifetime. An OkHttpClient must be
    // registered elsewhere, or resolution fails on first use.
    single<AuthService> {
        get<OkHttpClient>().run {
            // Builds the Retrofit service with the factory's shared Gson converter
            WebServiceFactory.createWebService<AuthService>(this, "https://api.example/")
        }
    }

    // Both constructor arguments are resolved by type from the container.
    factory { AuthRemoteDataSource(get(), get()) }
    // The repository is bound to the interface, so lookups must ask for AuthRepository.
    factory<AuthRepository> { AuthRepositoryImpl(remoteDataSource = get()) }
}
