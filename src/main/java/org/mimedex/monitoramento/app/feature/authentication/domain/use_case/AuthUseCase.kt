/*
 * Validates raw login input and hands it to the repository's login call. run checks that params
 * exist and that login and password are not blank, trims both, copies the location values, widens
 * speed from Float to Double, and returns the repository's Flow unchanged. The scope is only
 * forwarded to UseCase.
 */
package org.mimedex.monitoramento.app.feature.authentication.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.exceptions.EmptyLoginException
import org.mimedex.monitoramento.app.common.exceptions.EmptyPasswordException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.feature.authentication.domain.model.LoginRequest
import org.mimedex.monitoramento.app.feature.authentication.domain.repository.AuthRepository

class AuthUseCase(scope: CoroutineScope, private val repository: AuthRepository) :
    UseCase<AuthModel, AuthUseCase.Params>(scope) {
    override fun run(params: Params?): Flow<AuthModel> {
        // Each check throws directly from run instead of emitting through the Flow, so no
        // repository call is made for bad input.
        if (params == null) throw MissingParamsException()

        // isNullOrBlank rejects null, empty and whitespace-only values, so "  " fails here and
        // trim below can never leave an empty user or password.
        if (params.login.isNullOrBlank()) throw EmptyLoginException()
        if (params.password.isNullOrBlank()) throw EmptyPasswordException()

        // platform and wMessage keep their defaults, and trim drops surrounding spaces, so " ana "
        // is sent as "ana".
        val loginRequest = LoginRequest(
            user = params.login.trim(),
            password = params.password.trim(),
            latitude = params.latitude,
            longitude = params.longitude,
            speed = params.speed?.toDouble()
        )

        return repository.login(loginRequest)
    }

    /**
     * All fields are nullable; run enforces only login and password, while a null latitude,
     * longitude or speed passes through as null.
     */
    data class Params(
        val login: String?,
        val password: String?,
        val latitude: Double?,
        val longitude: Double?,
        val speed: Float?,
    )
}
