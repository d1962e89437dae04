package org.mimedex.monitoramento.app.common.extensions

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.fragment.app.Fragment
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.dialog.NotificationSoundTypeEnum
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTerms
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryTypeEnum

/**
 * Each wrapper forwards to the Activity-based helper only while attached; with a null activity the
 * call is silently skipped.
 */
fun Fragment.disableScreenClick() {
    activity?.let { disableScreenClick(it) }
}

fun Fragment.enableScreenClick() {
    activity?.let { enableScreenClick(it) }
}

fun Fragment.enableMainProgressBar() {
    activity?.let { enableMainProgressBar(it) }
}

fun Fragment.disableMainProgressBar() {
    activity?.let { disableMainProgressBar(it) }
}

/**
 * Null here means either a detached fragment or a null result from the helper.
 */
fun Fragment.getAppCompatDrawable(drawable: Int): Drawable? =
    activity?.let { getAppCompatDrawable(it, drawable) }

fun Fragment.getColorStateListValue(color: Int): ColorStateList? =
    activity?.let { getColorStateListValue(it, color) }

/**
 * Needs both the fragment's view and its activity, so before onCreateView or after onDestroyView
 * nothing happens.
 */
fun Fragment.hideKeyboard() {
    view?.let { v ->
        activity?.let { hideKeyboard(it, v) }
    }
}

fun Fragment.showBaseDialog(
    title: String? = null,
    message: String? = null,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    isCancelable: Boolean = false,
    hasSecondPositiveButton: Boolean = false
) {
    activity?.let {
        showBaseDialog(
            it,
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            positiveAction,
            negativeAction,
            onDismiss,
            isCancelable,
            hasSecondPositiveButton
        )
    }
}

fun Fragment.showGenericErrorDialog() {
    activity?.let { showGenericErrorDialog(it) }
}

fun Fragment.showMapTypeDialog(
    mapType: MapTypeEnum,
    positiveAction: (MapTypeEnum) -> Unit = {},
    negativeAction: (() -> Unit)? = null
) {
    activity?.let {
        showMapTypeDialog(
            it,
            mapType, positiveAction, negativeAction
        )
    }
}

fun Fragment.showNotificationSoundTypeDialog(
    notificationSoundType: NotificationSoundTypeEnum,
    positiveAction: (NotificationSoundTypeEnum) -> Unit = {},
    negativeAction: (() -> Unit)? = null
) {
    activity?.let {
        showNotificationSoundTypeDialog(
            it,
            notificationSoundType, positiveAction, negativeAction
        )
    }
}

fun Fragment.showTelemetrySliderDialog(
    dialogTelemetryType: TelemetryTypeEnum,
    sliderCurrentValueListener: (sliderValue: Int) -> Unit = {},
    positiveAction: (value: Int) -> Unit = {},
    negativeAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    activity?.let {
        // The fragment-level onDismiss is passed on as onDismissAction.
        showTelemetrySliderDialog(
            it,
            dialogTelemetryType = dialogTelemetryType,
            sliderCurrentValueListener = sliderCurrentValueListener,
            positiveAction = positiveAction,
            negativeAction = negativeAction,
            onDismissAction = onDismiss,
        )
    }
}

fun Fragment.showTempLinkSliderDialog(
    sliderCurrentValueListener: (sliderValue: Int) -> Unit = {},
    positiveAction: (value: Int) -> Unit = {},
    negativeAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    activity?.let {
        showTempLinkSliderDialog(
            it,
            sliderCurrentValueListener = sliderCurrentValueListener,
            positiveAction = positiveAction,
            negativeAction = negativeAction,
            onDismissAction = onDismiss,
        )
    }
}

fun Fragment.showPolicyAndTermsDialogDialog(
    policyAndTerms: List<PolicyAndTerms>,
    policyAndTermsAction: (String) -> Unit = {},
    positiveAction: (value: List<PolicyAndTerms>) -> Unit = {},
    negativeAction: (() -> Unit)? = null
) {
    activity?.let {
        showPolicyAndTermsDialogDialog(
            it,
            policyAndTerms,
            policyAndTermsAction,
            positiveAction,
            negativeAction
        )
    }
}

/**
 * Unlike the wrappers above, startActivity and getString need an attached fragment and throw after
 * detach, so callers must invoke these while attached. The chooser title here is empty.
 */
fun Fragment.shareText(text: String) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(
        Intent.createChooser(shareIntent, "")
    )
}

fun Fragment.shareMapLocation(text: String) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)

    startActivity(
        Intent.createChooser(
            shareIntent,
            getString(R.string.select_an_option_to_share)
        )
    )
}

fun Fragment.openMaps(latitude: Double, longitude: Double) {
    // A 0,0 center with a q query asks the map app to search the coordinates; latitude -23.55 and
    // longitude -46.63 give "geo:0,0?q=-23.55,-46.63". Double templates use '.' whatever the
    // locale.
    val gmmIntentUri = Uri.parse("geo:0,0?q=${latitude},${longitude}")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

    startActivity(
        Intent.createChooser(
            mapIntent,
            getString(R.string.select_an_option)
        )
    )
}

// Only http and https links are handed to the browser.
fun Fragment.openLinkOnBrowser(url: String?) {
    url?.let {
        if (it.isNotBlank() && (
                    it.startsWith("http://")
                            || it.startsWith("https://")
                    )
        ) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(it)
                )
            )
        }
    }
}
