/*
 * Converts the nullable network reply into the domain model so that callers never see null.
 */
package org.mimedex.monitoramento.app.feature.change_password.data.remote.mapper

import org.mimedex.monitoramento.app.feature.change_password.data.remote.model.ChangePasswordResponse
import org.mimedex.monitoramento.app.feature.change_password.domain.model.ChangePasswordModel

object ChangePasswordRemoteMapper {
    /**
     * Missing flags become false and a missing message becomes an empty string.
     */
    fun toDomain(changePasswordResponse: ChangePasswordResponse): ChangePasswordModel {
        return ChangePasswordModel(
            logged = changePasswordResponse.logged ?: false,
            success = changePasswordResponse.success ?: false,
            message = changePasswordResponse.message ?: ""
        )
    }
}
