/*
 * Implements the common repository by delegation alone. Session, user, profile and preference
 * reads and writes go to the local data source, while push-token registration and terms acceptance
 * go to the remote one. It holds no state of its own, so the data source decides what each
 * returned Flow emits and when.
 */
package org.mimedex.monitoramento.app.common.data.repository

import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.data.local.CommonLocalDataSource
import org.mimedex.monitoramento.app.common.data.remote.data_source.CommonRemoteDataSource
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.dialog.NotificationSoundTypeEnum
import org.mimedex.monitoramento.app.common.domain.model.AcceptPolicyAndTermsRequest
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.domain.model.ProfileDataModel
import org.mimedex.monitoramento.app.common.domain.model.PushNotificationTokenModel
import org.mimedex.monitoramento.app.common.domain.model.UserDataHomeModel
import org.mimedex.monitoramento.app.common.domain.model.UserDataMenuModel
import org.mimedex.monitoramento.app.common.domain.repository.CommonRepository

class CommonRepositoryImpl(
    private val localDataSource: CommonLocalDataSource,
    private val remoteDataSource: CommonRemoteDataSource
): CommonRepository {

    override fun saveAuthModelLocally(authModel: AuthModel) = localDataSource.saveAuthModelLocally(authModel)

    override fun clearLocalAuthModel() = localDataSource.clearLocalAuthModel()

    override fun getLocalAuthModel() = localDataSource.getLocalAuthModel()

    /**
     * This uses the same local save call as saveAuthModelLocally, so an update stores the model
     * exactly as a first save would.
     */
    override fun updateLocalAuthModel(authModel: AuthModel): Flow<Unit> = localDataSource.saveAuthModelLocally(authModel)

    override fun getUserToken(): Flow<String?> = localDataSource.getUserToken()

    override fun getMenuUserData(): Flow<UserDataMenuModel> = localDataSource.getMenuUserData()

    override fun getCostumerUser(): Flow<Boolean> = localDataSource.getCostumerUser()

    override fun getHomeUserData(): Flow<UserDataHomeModel> = localDataSource.getHomeUserData()

    override fun getProfileData(): Flow<ProfileDataModel> = localDataSource.getProfileData()

    /**
     * The remote method behind this is named setTokenPush, and the model is handed to it as is.
     */
    override fun setPushNotificationToken(pushNotificationTokenModel: PushNotificationTokenModel): Flow<Unit> =
        remoteDataSource.setTokenPush(pushNotificationTokenModel)

    override fun getDefaultMapType(): Flow<MapTypeEnum?> = localDataSource.getDefaultMapType()

    override fun getDefaultNotificationSoundType(): Flow<NotificationSoundTypeEnum?> =
        localDataSource.getDefaultNotificationSoundType()

    /**
     * As in the first three methods, the return type here is inferred from the data source call
     * rather than declared.
     */
    override fun acceptPolicyAndTerms(acceptPolicyAndTermsRequest: AcceptPolicyAndTermsRequest) =
        remoteDataSource.acceptPolicyAndTerms(acceptPolicyAndTermsRequest)
}
