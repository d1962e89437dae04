/*
 * Koin module for the profile data layer. It builds one Retrofit-backed ProfileService, then a new
 * ProfileRemoteDataSource and a new ProfileRepositoryImpl on each request. Each of these resolves
 * its dependencies from the container.
 */
package org.mimedex.monitoramento.app.feature.profile.di

import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.dsl.module
import org.mimedex.monitoramento.app.common.network.RequestWrapper
import org.mimedex.monitoramento.app.feature.profile.data.remote.data_source.ProfileRemoteDataSource
import org.mimedex.monitoramento.app.feature.profile.data.remote.service.ProfileService
import org.mimedex.monitoramento.app.feature.profile.data.repository.ProfileRepositoryImpl
import org.mimedex.monitoramento.app.feature.profile.domain.repository.ProfileRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val profileDataModule = module {



    // Single: Retrofit builds the service proxy once, and every data source receives that same
    // instance.
    single<ProfileService> {

        // OkHttpClient must be registered in another loaded module, or get() fails when the
        // service is first resolved.
        val okHttpClient: OkHttpClient = get()
        val gson by lazy { Gson() }

        Retrofit.Builder()
            .baseUrl("https://api.example/")
            .client(okHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create(
                    gson
                )
            )
            .build()
            .create(ProfileService::class.java)
    }

    // Factory: each injection creates a fresh data source, while the RequestWrapper and the
    // singleton ProfileService come from the container.
    factory<ProfileRemoteDataSource> {
        val requestWrapper: RequestWrapper = get()
        val profileService: ProfileService = get()

        ProfileRemoteDataSource(
            requestWrapper = requestWrapper,
            service = profileService
        )
    }

    // get() goes through the factory above, so each repository owns its own data source instance.
    factory<ProfileRepository> {
        ProfileRepositoryImpl(
            remoteDataSource = get()
        )
    }
}
