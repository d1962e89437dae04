/*
 * Registers Koin definitions for three vehicle back-end areas: commands, telemetry and temporary
 * links. Each area follows the same chain: a service built from an injected OkHttp client, a
 * remote data source that pairs that service with a request wrapper, and a repository registered
 * under its domain interface that wraps the data source. Koin resolves each get() by type only
 * when an instance is requested, so the order of declarations inside the module does not matter.
 * The OkHttp client and the request wrapper must be provided by some other loaded module.
 */
package org.mimedex.monitoramento.app.feature.vehicle.di

import org.koin.dsl.module
import org.mimedex.monitoramento.app.common.network.WebServiceFactory
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.data_source.CommandRemoteDataSource
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.data_source.TelemetryRemoteDataSource
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.data_source.TempLinkRemoteDataSource
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.service.CommandService
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.service.TelemetryService
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.service.TempLinkService
import org.mimedex.monitoramento.app.feature.vehicle.data.repository.CommandRepositoryImpl
import org.mimedex.monitoramento.app.feature.vehicle.data.repository.TelemetryRepositoryImpl
import org.mimedex.monitoramento.app.feature.vehicle.data.repository.TempLinkRepositoryImpl
import org.mimedex.monitoramento.app.feature.vehicle.domain.repository.CommandRepository
import org.mimedex.monitoramento.app.feature.vehicle.domain.repository.TelemetryRepository
import org.mimedex.monitoramento.app.feature.vehicle.domain.repository.TempLinkRepository

val vehicleDataModule =
    module {

        // single keeps one service instance for the app's lifetime, so each service interface is
        // built only once.
        single {
            WebServiceFactory.createWebService<CommandService>(
                okHttpClient = get(),
                url = "https://api.example/"
            )
        }
        // factory builds a new data source on every injection, and service = get() picks the
        // CommandService single by its type.
        factory {
            CommandRemoteDataSource(
                requestWrapper = get(),
                service = get(),
            )
        }
        // This is registered under the interface type, so consumers must ask for
        // CommandRepository; asking for CommandRepositoryImpl would not resolve.
        factory<CommandRepository> {
            CommandRepositoryImpl(
                remoteDataSource = get(),
            )
        }

        // This uses the same base URL and client as the command service; only the service
        // interface differs.
        single {
            WebServiceFactory.createWebService<TelemetryService>(
                okHttpClient = get(),
                url = "https://api.example/"
            )
        }
        factory {
            TelemetryRemoteDataSource(
                requestWrapper = get(),
                service = get(),
            )
        }
        factory<TelemetryRepository> {
            TelemetryRepositoryImpl(
                remoteDataSource = get(),
            )
        }

        single {
            WebServiceFactory.createWebService<TempLinkService>(
                okHttpClient = get(),
                url = "https://api.example/"
            )
        }
        factory {
            TempLinkRemoteDataSource(
                requestWrapper = get(),
                service = get(),
            )
        }
        // As with the other repositories, each injection gets a new instance that wraps a new data
        // source.
        factory<TempLinkRepository> {
            TempLinkRepositoryImpl(
                remoteDataSource = get(),
            )
        }
    }
