/*
 * Validates both tokens and builds a PushNotificationTokenModel for the repository, passing
 * position through and widening speed to Double. The checks run inside run itself, so invalid
 * params throw at call time rather than from the returned Flow.
 */
package org.mimedex.monitoramento.app.common.domain.use_case

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.PushNotificationTokenModel
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository
import org.mimedex.monitoramento.app.common.exceptions.EmptyFieldException
import org.mimedex.monitoramento.app.common.exceptions.MissingParamsException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase

class SetPushNotificationTokenUseCase(
    scope: CoroutineScope,
    private val repository: CommonRepository
): UseCase<Unit, SetPushNotificationTokenUseCase.Params>(scope) {
    override fun run(params: Params?): Flow<Unit> {
        if(params == null) throw MissingParamsException()
        // A blank user token and a null or blank push token both raise the same
        // EmptyFieldException, so the exception type alone does not show which field failed.
        if(params.userToken.isBlank()) throw EmptyFieldException()
        if(params.pushToken.isNullOrBlank()) throw EmptyFieldException()

        return repository.setPushNotificationToken(
            PushNotificationTokenModel(
                userToken = params.userToken,
                pushToken = params.pushToken ?: "",
                latitude = params.latitude,
                longitude = params.longitude,
                speed = params.speed?.toDouble(),
            )
        )
    }

    /**
     * userToken is non-null, unlike pushToken. Latitude, longitude and speed have no defaults and
     * may be null.
     */
    data class Params(
        val userToken: String,
        val pushToken: String?,
        val latitude: Double?,
        val longitude: Double?,
        val speed: Float?
    )
}
