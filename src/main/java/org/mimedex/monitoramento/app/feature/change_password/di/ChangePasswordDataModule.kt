package org.mimedex.monitoramento.app.feature.change_password.di

import org.koin.dsl.module
import org.mimedex.monitoramento.app.common.network.WebServiceFactory
import org.mimedex.monitoramento.app.feature.change_password.data.remote.data_source.ChangePasswordRemoteDataSource
import org.mimedex.monitoramento.app.feature.change_password.data.remote.service.ChangePasswordService
import org.mimedex.monitoramento.app.feature.change_password.data.repository.ChangePasswordRepositoryImpl
import org.mimedex.monitoramento.app.feature.change_password.domain.repository.ChangePasswordRepository

val changePasswordDataModule = module {

    // Declared single so one service instance is shared; its first argument is resolved by type
    // from the Koin graph.
    single { WebServiceFactory.createWebService<ChangePasswordService>(get(), "https://api.example/") }

    // Factory: a new instance on every injection.
    factory { ChangePasswordRemoteDataSource(get(), get()) }

    factory<ChangePasswordRepository> { ChangePasswordRepositoryImpl(get()) }
}
