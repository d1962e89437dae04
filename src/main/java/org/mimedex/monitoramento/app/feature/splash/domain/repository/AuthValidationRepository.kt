/*
 * Declares token validation as a Flow of ValidatedAuthModel, so callers collect the result
 * asynchronously.
 */
package org.mimedex.monitoramento.app.feature.splash.domain.repository

import kotlinx.coroutines.flow.Flow
import org.mimedex.monitoramento.app.common.domain.model.ValidatedAuthModel

interface AuthValidationRepository {

    fun validateToken(token: String): Flow<ValidatedAuthModel>

}
