/*
 * Wires the history data layer in Koin: one shared Retrofit service built from an injected
 * dependency and a fixed base address, then a new data source and repository on each lookup, each
 * built from the one before.
 */
package org.mimedex.monitoramento.app.feature.history.di

import org.koin.dsl.module
import org.mimedex.monitoramento.app.common.network.WebServiceFactory
import org.mimedex.monitoramento.app.feature.history.data.remote.data_source.HistoryDetailsDataSource
import org.mimedex.monitoramento.app.feature.history.data.remote.service.HistoryDetailsService
import org.mimedex.monitoramento.app.feature.history.data.repository.HistoryDetailsRepositoryImpl
import org.mimedex.monitoramento.app.feature.history.domain.repository.HistoryDetailsRepository

val historyDataModule = module {

    // A single is built once per Koin container, so every data source created by the factory below
    // reuses this service.
    single<HistoryDetailsService> {
        WebServiceFactory.createWebService<HistoryDetailsService>(
            get(),
            "https://tracker.example/"
        )
    }

    factory {
        HistoryDetailsDataSource(
            requestWrapper = get(),
            service = get()
        )
    }

    // It is bound to the interface type so that the domain module's get() for
    // HistoryDetailsRepository resolves here.
    factory<HistoryDetailsRepository> {
        HistoryDetailsRepositoryImpl(
            remoteDataSource = get()
        )
    }
}
