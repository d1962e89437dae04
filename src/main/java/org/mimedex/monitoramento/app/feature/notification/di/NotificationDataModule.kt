/*
 * Wires the notification data layer into Koin: one shared Retrofit-backed NotificationService
 * built on the app's OkHttpClient, then a new remote data source and a new repository for each
 * injection, so the repository resolves down through the data source to the service.
 */
package org.mimedex.monitoramento.app.feature.notification.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.dsl.module
import org.mimedex.monitoramento.app.feature.notification.data.remote.data_source.NotificationRemoteDataSource
import org.mimedex.monitoramento.app.feature.notification.data.remote.service.NotificationService
import org.mimedex.monitoramento.app.feature.notification.data.repository.NotificationRepositoryImpl
import org.mimedex.monitoramento.app.feature.notification.domain.repository.NotificationRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val notificationDataModule = module {

    single<NotificationService> {

        // The OkHttpClient must already be registered in some loaded Koin module, or creating this
        // single fails.
        val client: OkHttpClient = get()

        // A default-configured Gson; lazy only delays building it until the converter factory
        // reads it below.
        val gson: Gson by lazy { GsonBuilder().create() }

        Retrofit.Builder()
            .baseUrl("https://api.example/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(NotificationService::class.java)
    }

    // Each injection gets a new data source, while any service it takes is the single instance
    // above.
    factory<NotificationRemoteDataSource> { NotificationRemoteDataSource(get(), get()) }
    factory<NotificationRepository> { NotificationRepositoryImpl(get()) }
}
