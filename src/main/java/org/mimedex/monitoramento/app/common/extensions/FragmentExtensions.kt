/*
 * Fragment helpers for navigation, dialog windows, keyboard, dialogs and sharing, most of which
 * forward to the same-named call on the host activity through the nullable activity, so they do
 * nothing while the fragment is detached. Navigation goes through findNavController, which throws
 * IllegalStateException when the fragment is not inside a navigation host. The two window helpers
 * act on dialog?.window, and the bottom variant runs the general one first and then overrides its
 * layout. The share and map helpers send implicit intents through the system chooser, so the user
 * picks the receiving app.
 */
package org.mimedex.monitoramento.app.common.extensions

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.dialog.NotificationSoundTypeEnum
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTerms
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryTypeEnum

/**
 * Like the other forwarding helpers, this is a silent no-op when the fragment has no activity, so
 * a call after detach has no effect and raises no error.
 */
fun Fragment.disableScreenClick() {
    activity?.disableScreenClick()
}

fun Fragment.enableScreenClick() {
    activity?.enableScreenClick()
}

fun Fragment.enableMainProgressBar() {
    activity?.enableMainProgressBar()
}

fun Fragment.disableMainProgressBar() {
    activity?.disableMainProgressBar()
}

fun Fragment.navigate(directions: NavDirections) {
    findNavController().navigate(directions)
}

/**
 * With data left null, the destination receives only the default arguments its graph declares.
 */
fun Fragment.navigate(@IdRes resId: Int, data: Bundle? = null) {
    findNavController().navigate(resId, data)
}

/**
 * Without a destination the top entry is popped; with one, everything above it (and it too when
 * inclusive). False when nothing was popped.
 */
fun Fragment.popBackStack(@IdRes destinationId: Int? = null, inclusive: Boolean = false): Boolean =
    destinationId?.let { findNavController().popBackStack(it, inclusive) }
        ?: findNavController().popBackStack()

/**
 * The dialog draws no title and no window background, so the layout's own background shows, and
 * takes nine tenths of the screen's width. The decor is installed here, before the content is set,
 * because installing it lays a floating window out as wrap_content again.
 */
fun DialogFragment.setWindowFeatures() {
    // requestFeature throws once content has been added to the window, so this must run before the
    // dialog's content is set; with no dialog or window yet, nothing at all is applied.
    dialog?.window?.apply {
        requestFeature(Window.FEATURE_NO_TITLE)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        decorView
        // The width comes from the display's pixel width, for example 1080 px wide gives 972 px,
        // and the height follows the content.
        setLayout((context.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * The dialog sits at the bottom, full width, without dimming what is behind it, so the map stays
 * visible while its slider moves.
 */
fun DialogFragment.setWindowFeaturesForBottomDialog() {
    // The general setup runs first because its setLayout would otherwise overwrite the full width
    // set next; the later setLayout replaces the nine-tenths width.
    setWindowFeatures()
    dialog?.window?.apply {
        setGravity(Gravity.BOTTOM)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}

/**
 * A dialog that the fragment manager rebuilds after a rotation or a process restore has lost the
 * actions it was shown with, so it closes, clearing the open flag as its buttons do.
 */
fun DialogFragment.dismissIfRestored(savedInstanceState: Bundle?) {
    // A first creation passes null, so a freshly shown dialog is left alone.
    if (savedInstanceState != null) {
        setDialogOpen(false)
        dismiss()
    }
}

fun Fragment.getAppCompatDrawable(drawable: Int): Drawable? =
    activity?.getAppCompatDrawable(drawable)

fun Fragment.getColorStateListValue(color: Int): ColorStateList? =
    activity?.getColorStateListValue(color)

/**
 * The view is null before onCreateView and after onDestroyView, and then the keyboard is left as
 * it is.
 */
fun Fragment.hideKeyboard() {
    view?.let { v ->
        activity?.hideKeyboard(v)
    }
}

/**
 * The arguments are passed by position, so the order here must keep matching the activity's
 * parameter order.
 */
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
        it.showBaseDialog(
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
    activity?.showGenericErrorDialog()
}

fun Fragment.showMapTypeDialog(
    mapType: MapTypeEnum?,
    positiveAction: (MapTypeEnum) -> Unit = {},
    negativeAction: (() -> Unit)? = null
) {
    activity?.let {
        it.showMapTypeDialog(
            mapType, positiveAction, negativeAction
        )
    }
}

fun Fragment.showNotificationSoundTypeDialog(
    notificationSoundType: NotificationSoundTypeEnum?,
    positiveAction: (NotificationSoundTypeEnum) -> Unit = {},
    negativeAction: (() -> Unit)? = null
) {
    activity?.let {
        it.showNotificationSoundTypeDialog(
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
        // Named arguments keep each callback bound to its parameter even if the parameter order
        // changes.
        it.showTelemetrySliderDialog(
            dialogTelemetryType = dialogTelemetryType,
            sliderCurrentValueListener = sliderCurrentValueListener,
            positiveAction = positiveAction,
            negativeAction = negativeAction,
            onDismiss = onDismiss,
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
        it.showTempLinkSliderDialog(
            sliderCurrentValueListener = sliderCurrentValueListener,
            positiveAction = positiveAction,
            negativeAction = negativeAction,
            onDismiss = onDismiss,
        )
    }
}

fun Fragment.showPolicyAndTermsDialog(
    policyAndTerms: List<PolicyAndTerms>,
    policyAndTermsAction: (String) -> Unit = {},
    positiveAction: (value: List<PolicyAndTerms>) -> Unit = {},
    negativeAction: (() -> Unit)? = null
) {
    activity?.let {
        it.showPolicyAndTermsDialog(
            policyAndTerms,
            policyAndTermsAction,
            positiveAction,
            negativeAction
        )
    }
}

fun Fragment.shareText(text: String) {
    // A plain-text send intent, wrapped in a chooser so the user picks the target app each time
    // instead of a remembered default.
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(
        Intent.createChooser(shareIntent, "")
    )
}

/**
 * Same intent as shareText, but the chooser shows a title from the string resources.
 */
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
    // A query with a 0,0 centre asks the map app to place a marker at the point, for example
    // -23.55 and -46.63 give geo:0,0?q=-23.55,-46.63.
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
            // No chooser is used here, so the default handler for the link opens it, and
            // startActivity throws ActivityNotFoundException when no app can handle it.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(it)
                )
            )
        }
    }
}
