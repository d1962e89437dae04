/*
 * Declares the shared data operations that the use cases in this package delegate to. The reads
 * cover home, menu and profile user data, the stored auth model and token, and the default map and
 * sound choices. The writes cover policy acceptance, the push token and the local auth model.
 * Every method returns a Flow, and the writes emit Unit.
 */
package org.mimedex.monitoramento.app.common.domain.repository

import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.dialog.NotificationSoundTypeEnum
import org.mimedex.monitoramento.app.common.domain.model.AcceptPolicyAndTermsRequest
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.domain.model.ProfileDataModel
import org.mimedex.monitoramento.app.common.domain.model.PushNotificationTokenModel
import org.mimedex.monitoramento.app.common.domain.model.UserDataHomeModel
import org.mimedex.monitoramento.app.common.domain.model.UserDataMenuModel

interface CommonRepository {
    fun getHomeUserData(): Flow<UserDataHomeModel>
    fun getMenuUserData(): Flow<UserDataMenuModel>
    fun getLocalAuthModel(): Flow<AuthModel?>
    fun getUserToken(): Flow<String?>
    fun getDefaultNotificationSoundType(): Flow<NotificationSoundTypeEnum?>
    fun getDefaultMapType(): Flow<MapTypeEnum?>
    /**
     * AcceptPolicyAndTermsUseCase builds the request only after its token passed the blank check.
     */
    fun acceptPolicyAndTerms(acceptPolicyAndTermsRequest: AcceptPolicyAndTermsRequest): Flow<Unit>
    fun getProfileData(): Flow<ProfileDataModel>
    fun getCostumerUser(): Flow<Boolean>
    /**
     * SetPushNotificationTokenUseCase calls this only after both tokens in its params pass a blank
     * check.
     */
    fun setPushNotificationToken(
        pushNotificationTokenModel: PushNotificationTokenModel
    ): Flow<Unit>
    fun saveAuthModelLocally(authModel: AuthModel): Flow<Unit>
    fun updateLocalAuthModel(authModel: AuthModel): Flow<Unit>
    fun clearLocalAuthModel(): Flow<Unit>
}
