/*
 * Turns a caught throwable into user-facing text for a Fragment. Each listed exception type maps
 * to a fixed string resource, and any other throwable falls back to its own message. Every listed
 * class is final and none extends another, so the order of the branches never changes the result.
 */
package org.mimedex.monitoramento.app.common.exceptions

import androidx.fragment.app.Fragment

import org.mimedex.monitoramento.app.R

/**
 * The result type is String?, because the fallback message can be null, and getString needs the
 * Fragment to be attached to a context. For example, AuthException("x") is not listed, so this
 * returns "x". An unlisted DomainException subclass returns its cause's toString rather than the
 * bare title.
 */
fun Fragment.getExceptionMessage(throwable: Throwable) = when(throwable) {
    is MissingParamsException -> getString(R.string.not_null_params)
    is EmptyFieldException -> getString(R.string.required_field)
    is EmptyLoginException -> getString(R.string.login_required)
    is EmptyPasswordException -> getString(R.string.password_required)
    is EmptyNewPasswordException -> getString(R.string.new_password_required)
    is PasswordConfirmationException -> getString(R.string.password_confirmation_required)
    is SamePasswordException -> getString(R.string.same_password)
    is DifferentPasswordException -> getString(R.string.different_password)
    is MissingConnectionException -> getString(R.string.cant_connect_with_server)
    is UnauthorizedException -> getString(R.string.unauthorized)
    is InitialAuthValidationException -> getString(R.string.initial_auth_validation_failure)
    is EmptyTokenException -> getString(R.string.token_required)
    is EmptyVehicleIdException -> getString(R.string.vehicle_id_required)
    is MissingFirebaseTokenException -> getString(R.string.firebase_token_required)
    is CommandNotExecutedException -> getString(R.string.command_not_executed)
    is TempLinkNotAvailableException -> getString(R.string.temp_link_not_available)
    is TempLinkNotGeneratedException -> getString(R.string.temp_link_not_generated)
    is EmptyTelemetryListException -> getString(R.string.empty_telemetry_list)
    else -> throwable.message
}
