/*
 * Gives screens one action, wiping locally stored authentication data, through a use case obtained
 * lazily with the useCase delegate.
 */
package org.mimedex.monitoramento.app.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import org.koin.core.component.KoinComponent
import org.mimedex.monitoramento.app.common.domain.use_case.ClearLocalAuthModelUseCase
import org.mimedex.monitoramento.app.common.extensions.useCase

class BaseViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    private val clearLocalAuthModelUseCase: ClearLocalAuthModelUseCase by useCase()

    fun clearLocalUserData() {
        clearLocalAuthModelUseCase()
    }
}
