/*
 * Wraps two CommonService calls in cold Flows: one registers a push token with location and speed,
 * and one records acceptance of terms, policy and contract. Each request goes through
 * RequestWrapper and runs only when its Flow is collected.
 */
package org.mimedex.monitoramento.app.common.data.remote.data_source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.mimedex.monitoramento.app.common.data.remote.service.CommonService
import org.mimedex.monitoramento.app.common.domain.model.AcceptPolicyAndTermsRequest
import org.mimedex.monitoramento.app.common.domain.model.PushNotificationTokenModel
import org.mimedex.monitoramento.app.common.network.RequestWrapper

class CommonRemoteDataSource(
    private val requestWrapper: RequestWrapper,
    private val service: CommonService
) {

    fun setTokenPush(pushNotificationTokenModel: PushNotificationTokenModel): Flow<Unit> {
        return flow {
            // The flow block never emits, so a collector gets completion with no value. Anything
            // the wrapped call throws reaches the collector.
            requestWrapper.wrapper {
                service.setPushNotificationToken(
                    userToken = pushNotificationTokenModel.userToken,
                    pushToken = pushNotificationTokenModel.pushToken,
                    latitude = pushNotificationTokenModel.latitude,
                    longitude = pushNotificationTokenModel.longitude,
                    speed = pushNotificationTokenModel.speed
                )
            }
        }
    }

    fun acceptPolicyAndTerms(acceptPolicyAndTermsRequest: AcceptPolicyAndTermsRequest): Flow<Unit> {
        return flow<Unit> {
            requestWrapper.wrapper {
                service.acceptPolicyAndTerms(
                    acceptPolicyAndTermsRequest.token,
                    acceptPolicyAndTermsRequest.term,
                    acceptPolicyAndTermsRequest.policy,
                    acceptPolicyAndTermsRequest.contract
                )
            }
            // This is reached only after the wrapped call returns, so the single Unit signals to
            // the collector that acceptance finished.
            emit(Unit)
        }
    }
}
