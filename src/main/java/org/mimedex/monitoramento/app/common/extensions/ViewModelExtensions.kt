package org.mimedex.monitoramento.app.common.extensions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.mimedex.monitoramento.app.common.exceptions.MissingFirebaseTokenException
import org.mimedex.monitoramento.app.common.utils.use_case.UseCase
import org.mimedex.monitoramento.app.common.utils.view_state.ViewState

/**
 * Resolves U from the Koin root scope, passing this ViewModel's viewModelScope as its parameter.
 * SYNCHRONIZED resolves it once even if first read from several threads.
 */
inline fun <reified V, reified U : UseCase<*, *>> V.useCase() : Lazy<U> where V : ViewModel, V : KoinComponent =
    lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        val scope = getKoin().scopeRegistry.rootScope
        scope.get<Any>(U::class) {
            parametersOf(
                this@useCase.viewModelScope
            )
        } as U
    }

inline fun <reified T> viewState(): Lazy<MutableLiveData<ViewState<T>>> = lazy {
    MutableLiveData<ViewState<T>>()
}

fun getFirebaseInstanceId(
    afterGetToken: (String?) -> Unit,
    postError: (exception: Throwable?) -> Unit
) {
    try {
        // Any exception while the task runs goes to postError, so afterGetToken only ever gets a
        // non-null token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { it ->
            try {
                // Reading result on a failed task throws; the inner catch reports that.
                if (it.result != null && it.isSuccessful) {
                    val result = it.result
                    if (result != null) {
                        afterGetToken(result)
                    } else {
                        postError(MissingFirebaseTokenException())
                    }
                } else {
                    postError(it.exception)
                }
            } catch (e: Exception) {
                postError(e)
            }
        }.addOnFailureListener {
            postError(it)
        }
    } catch (e: Exception) {
        // Failures before the listeners are attached, such as getInstance throwing, are reported
        // as a missing token.
        postError(MissingFirebaseTokenException())
    }
}
