/*
 * Checks the authentication rules below the screens, with no activity or server. The use cases run
 * against repository objects that record what they would send. The remote data sources read
 * answers that Gson parses from inline JSON and FixedResponseWrapper returns. Each bad input must
 * throw its own exception, and nothing may reach the repository until the input passes.
 */
package org.mimedex.monitoramento.app.feature.authentication

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.mimedex.monitoramento.app.FixedResponseWrapper
import org.mimedex.monitoramento.app.common.domain.use_case.ValidateTextFieldUseCase
import org.mimedex.monitoramento.app.common.exceptions.AuthException
import org.mimedex.monitoramento.app.common.exceptions.EmptyFieldException
import org.mimedex.monitoramento.app.common.exceptions.EmptyLoginException
import org.mimedex.monitoramento.app.common.exceptions.EmptyPasswordException
import org.mimedex.monitoramento.app.common.exceptions.InitialAuthValidationException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.feature.authentication.data.remote.data_source.AuthRemoteDataSource
import org.mimedex.monitoramento.app.feature.authentication.data.remote.model.AuthResponse
import org.mimedex.monitoramento.app.feature.authentication.domain.model.LoginRequest
import org.mimedex.monitoramento.app.feature.authentication.domain.repository.AuthRepository
import org.mimedex.monitoramento.app.feature.authentication.domain.use_case.AuthUseCase
import org.mimedex.monitoramento.app.feature.splash.data.remote.data_source.AuthValidationRemoteDataSource
import org.mimedex.monitoramento.app.feature.splash.data.remote.model.ValidatedAuthResponse
import org.mimedex.monitoramento.app.unusedService

class AuthRulesTest {

    /**
     * Unconfined runs work on the calling thread; the scope is only needed to build the use cases.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun loginChecksItsCredentialsBeforeAskingTheServerAndTrimsThem() {
        var sent: LoginRequest? = null
        val useCase = AuthUseCase(scope, object : AuthRepository {
            // also records the request as soon as run calls login, whether or not the returned
            // empty flow is ever collected.
            override fun login(loginRequest: LoginRequest) = emptyFlow<Nothing>().also { sent = loginRequest }
        })
        fun params(login: String?, password: String?) = AuthUseCase.Params(login, password, null, null, null)

        assertThrows(MissingParamsException::class.java) { useCase.run(null) }
        // With both fields blank, the login check comes first, so EmptyLoginException wins.
        assertThrows(EmptyLoginException::class.java) { useCase.run(params(" ", " ")) }
        assertThrows(EmptyPasswordException::class.java) { useCase.run(params("gestor", "")) }
        // No failing call reached the repository.
        assertEquals(null, sent)

        useCase.run(params(" gestor ", " gestor123 "))
        // Both values arrive trimmed: the padded gestor and gestor123 are sent without their
        // spaces.
        assertEquals("gestor" to "gestor123", sent!!.user to sent!!.password)
    }

    @Test
    fun aTextFieldMustBeGivenAndNotBlank() {
        val useCase = ValidateTextFieldUseCase(scope)
        assertThrows(MissingParamsException::class.java) { useCase.run(null) }
        assertThrows(EmptyFieldException::class.java) { useCase.run(ValidateTextFieldUseCase.Params("  ")) }
        // A valid field yields a flow of exactly one Unit.
        assertEquals(listOf(Unit), runBlocking { useCase.run(ValidateTextFieldUseCase.Params("a")).toList() })
    }

    @Test
    fun anAnswerNotLoggedFailsLoginWithTheServersMessageAndFailsTokenValidation() {
        val request = LoginRequest(user = "gestor", password = "x", latitude = null, longitude = null, speed = null)
        // single() also requires the login flow to emit exactly one value.
        fun login(json: String) = runBlocking {
            AuthRemoteDataSource(FixedResponseWrapper(Gson().fromJson(json, AuthResponse::class.java)), unusedService())
                .login(request).toList().single()
        }
        // logado false is refused with an AuthException carrying the answer's mensagem.
        val refused = assertThrows(AuthException::class.java) { login("""{"logado":false,"mensagem":"Senha errada"}""") }
        assertEquals("Senha errada", refused.message)
        // An answer without logado is refused as well.
        assertThrows(AuthException::class.java) { login("""{"mensagem":"sem logado"}""") }
        // logado true passes the parsed token through.
        assertEquals("t", login("""{"logado":true,"token":"t"}""").token)

        // Token validation on the same answers throws InitialAuthValidationException instead, and
        // a logged answer passes, shown only by the absence of an exception.
        fun validate(json: String) = runBlocking {
            AuthValidationRemoteDataSource(FixedResponseWrapper(Gson().fromJson(json, ValidatedAuthResponse::class.java)), unusedService())
                .validateToken("t").collect()
        }
        assertThrows(InitialAuthValidationException::class.java) { validate("""{"logado":false}""") }
        assertThrows(InitialAuthValidationException::class.java) { validate("{}") }
        validate("""{"logado":true}""")
    }
}
