package org.mimedex.monitoramento.app.feature.menu.di

import okhttp3.OkHttpClient
import org.koin.dsl.module
import org.mimedex.monitoramento.app.common.network.WebServiceFactory
import org.mimedex.monitoramento.app.feature.menu.data.remote.data_source.MenuRemoteDataSource
import org.mimedex.monitoramento.app.feature.menu.data.remote.service.MenuService
import org.mimedex.monitoramento.app.feature.menu.data.repository.MenuRepositoryImpl
import org.mimedex.monitoramento.app.feature.menu.domain.repository.MenuRepository

/**
 * Registers the menu data layer with Koin: one shared Retrofit MenuService, plus a new remote data
 * source and repository for each injection, each resolved from the graph.
 */
val menuDataModule = module(override = false, createdAtStart = false) {
    single {
        WebServiceFactory.createWebService<MenuService>(get<OkHttpClient>(), "https://api.example/")
    }
    factory {
        // The two get() calls resolve RequestWrapper and MenuService by constructor parameter
        // type.
        MenuRemoteDataSource(
            get(),
            get(),
        )
    }
    factory<MenuRepository> {
        MenuRepositoryImpl(get(), get())
    }
}
