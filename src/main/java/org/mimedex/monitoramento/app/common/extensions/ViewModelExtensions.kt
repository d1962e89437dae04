/*
 * Builds ViewModel helpers: use cases resolved lazily from Koin's root scope and bound to the
 * ViewModel's coroutine scope, lazily created LiveData holders of ViewState, and setters that
 * publish success, error, loading or neutral states from any thread. A separate helper fetches the
 * Firebase messaging token and hands it, or an error, to the caller's callbacks, which run when
 * the token task completes.
 */
package org.mimedex.monitoramento.app.common.extensions

import android.os.Looper
import androidx.lifecycle.LiveData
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

inline fun <reified V, reified U : UseCase<*, *>> V.useCase() : Lazy<U> where V : ViewModel, V : KoinComponent =
    lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        val scope = getKoin().scopeRegistry.rootScope
        scope.get<U>(U::class) {
            // Passes the ViewModel's viewModelScope as the injection parameter for U.
            parametersOf(
                this@useCase.viewModelScope
            )
        }
    }

inline fun <reified T> viewState(): Lazy<MutableLiveData<ViewState<T>>> = lazy {
    MutableLiveData<ViewState<T>>()
}

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/**
 * On the main thread the value is set at once, so a read right after posting sees it; from other
 * threads it is posted.
 */
private fun <T> MutableLiveData<ViewState<T>>.postState(viewState: ViewState<T>) {
    if (Looper.myLooper() == Looper.getMainLooper()) value = viewState else postValue(viewState)
}

fun <T> MutableLiveData<ViewState<T>>.postSuccess(data: T) =
    postState(ViewState(ViewState.State.SUCCESS, data = data))

fun <T> MutableLiveData<ViewState<T>>.postError(throwable: Throwable?) =
    postState(ViewState(ViewState.State.ERROR, error = throwable ?: Exception()))

fun <T> MutableLiveData<ViewState<T>>.postLoading() = postState(ViewState(ViewState.State.LOADING))

fun <T> MutableLiveData<ViewState<T>>.postNeutral() = postState(ViewState(ViewState.State.NEUTRAL))

fun getFirebaseInstanceId(
    afterGetToken: (String) -> Unit,
    postError: (exception: Throwable?) -> Unit
) {
    try {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { it ->
            try {
                // Reading result on a failed task throws, and that exception goes through the
                // catch below to postError.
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
        // Reached when getting the messaging instance or registering the listeners throws.
        postError(MissingFirebaseTokenException())
    }
}
