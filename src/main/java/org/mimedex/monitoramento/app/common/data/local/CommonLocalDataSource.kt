/*
 * Keeps the signed-in user's auth data and two display preferences in shared preferences as Gson
 * JSON strings, and hands them out as cold flows. Every save and read runs only when its flow is
 * collected, and each write emits Unit once the string is stored. All user-data readers parse the
 * same auth entry again on each collection and copy selected fields into menu, home or profile
 * models. The map type and notification sound each have a save and get pair that must use the same
 * key and enum class.
 */
package org.mimedex.monitoramento.app.common.data.local

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.dialog.NotificationSoundTypeEnum
import org.mimedex.monitoramento.app.common.domain.model.AuthModel
import org.mimedex.monitoramento.app.common.domain.model.ProfileDataModel
import org.mimedex.monitoramento.app.common.domain.model.UserDataHomeModel
import org.mimedex.monitoramento.app.common.domain.model.UserDataMenuModel
import org.mimedex.monitoramento.app.common.utils.local_data.SharedPreferenceHelper

/**
 * Each key names one preference entry; the auth key holds the whole serialized AuthModel that
 * every user-data reader parses.
 */
private const val DEFAULT_MAP_TYPE_KEY = "defaultMapTypeKey"
private const val DEFAULT_NOTIFICATION_SOUND_TYPE_KEY =
    "defaultNotificationSoundTypeKey"
/**
 * Used when the auth model is cleared: the key is overwritten with this value rather than removed.
 */
private const val EMPTY_STRING = ""
private const val AUTH_MODEL_KEY = "authModelKey"

class CommonLocalDataSource (private val sharedPreferencesHelper: SharedPreferenceHelper) {

    /* Auth Model Methods */

    fun saveAuthModelLocally(authModel: AuthModel) = flow {
        // The whole model is written as one JSON string, so a reader only sees fields that were
        // set on the model saved last.
        sharedPreferencesHelper.saveString(AUTH_MODEL_KEY, Gson().toJson(authModel))
        emit(Unit)
    }

    /**
     * Like the save flow, nothing is overwritten until a caller collects this flow.
     */
    fun clearLocalAuthModel() = flow {
        sharedPreferencesHelper.saveString(AUTH_MODEL_KEY, EMPTY_STRING)
        emit(Unit)
    }


    /**
     * Parses the stored JSON on every collection, so it always reflects the latest save or clear.
     */
    fun getLocalAuthModel(): Flow<AuthModel?> {
        return flow {
            val authModel = Gson().fromJson(
                sharedPreferencesHelper.getString(AUTH_MODEL_KEY),
                AuthModel::class.java
            )
            emit(authModel)
        }
    }

    /* UTIL Methods */

    fun getUserToken(): Flow<String?> {
        return flow {
            // get the saved authModel
            val authModel = Gson().fromJson(
                sharedPreferencesHelper.getString(AUTH_MODEL_KEY),
                AuthModel::class.java
            )

            // return the token inside it, or null while no auth model is saved
            emit(authModel?.token)
        }
    }

    fun getMenuUserData(): Flow<UserDataMenuModel> {
        return flow {
            // get the saved authModel
            val authModel = Gson().fromJson(
                sharedPreferencesHelper.getString(AUTH_MODEL_KEY),
                AuthModel::class.java
            )

            // Reads the token, user, policy-and-terms and logo fields straight off the parsed
            // model, so it needs an auth model saved before it is collected.
            val userDataMenuModel = UserDataMenuModel(authModel.token, authModel.loggedUser, authModel.policyAndTerms, authModel.logoBase64)

            // return the menu data built from it
            emit(userDataMenuModel)
        }
    }

    /**
     * Emits only the customer flag, which getHomeUserData also copies into its model.
     */
    fun getCostumerUser(): Flow<Boolean> {
        return flow {
            // get the saved authModel
            val authModel = Gson().fromJson(
                sharedPreferencesHelper.getString(AUTH_MODEL_KEY),
                AuthModel::class.java
            )

            // return the customerUser flag inside it
            emit(authModel.customerUser)
        }
    }

    fun getHomeUserData(): Flow<UserDataHomeModel> {
        return flow {
            // get the saved authModel
            val authModel = Gson().fromJson(
                sharedPreferencesHelper.getString(AUTH_MODEL_KEY),
                AuthModel::class.java
            )

            // Packs the token, user, customer flag and both permission flags with the logo for the
            // home screen, from the same single auth entry.
            val userDataHomeModel = UserDataHomeModel(authModel.token, authModel.loggedUser, authModel.customerUser, authModel.tempLinkPermission, authModel.commandPermission, authModel.logoBase64)

            // return the home data built from it
            emit(userDataHomeModel)
        }
    }

    fun getProfileData(): Flow<ProfileDataModel> {
        return flow {
            // get the saved authModel
            val authModel = Gson().fromJson(
                sharedPreferencesHelper.getString(AUTH_MODEL_KEY),
                AuthModel::class.java
            )

            // Only the token and logged user come from the auth model; the other three fields are
            // filled with empty strings here.
            val profileDataModel = ProfileDataModel(authModel.token, authModel.loggedUser, "", "", "")

            // return the profile data built from it
            emit(profileDataModel)
        }
    }


    fun saveDefaultMapType(mapType: MapTypeEnum) = flow {
        // The enum is stored as its Gson JSON, and getDefaultMapType parses it back with the same
        // key and class.
        sharedPreferencesHelper.saveString(DEFAULT_MAP_TYPE_KEY, Gson().toJson(mapType))
        emit(Unit)
    }

    /**
     * The return type allows null for the value parsed from this key.
     */
    fun getDefaultMapType(): Flow<MapTypeEnum?> {
        return flow {
            // get the saved defaultMapTypeModel
            val defaultMapTypeModel = Gson().fromJson(
                sharedPreferencesHelper.getString(DEFAULT_MAP_TYPE_KEY),
                MapTypeEnum::class.java
            )

            // return the defaultMapTypeModel
            emit(defaultMapTypeModel)
        }
    }

    fun saveDefaultNotificationSoundType(notificationSoundType: NotificationSoundTypeEnum) = flow {
        // Stored the same way as the map type, under its own key, so the two preferences never
        // overwrite each other.
        sharedPreferencesHelper.saveString(DEFAULT_NOTIFICATION_SOUND_TYPE_KEY, Gson().toJson(notificationSoundType))
        emit(Unit)
    }

    /**
     * Reads back whatever saveDefaultNotificationSoundType last stored under this key.
     */
    fun getDefaultNotificationSoundType(): Flow<NotificationSoundTypeEnum?> {
        return flow {
            // get the saved defaultNotificationSoundTypeModel
            val defaultNotificationSoundTypeModel = Gson().fromJson(
                sharedPreferencesHelper.getString(DEFAULT_NOTIFICATION_SOUND_TYPE_KEY),
                NotificationSoundTypeEnum::class.java
            )

            // return the defaultNotificationSoundTypeModel
            emit(defaultNotificationSoundTypeModel)
        }
    }


}
