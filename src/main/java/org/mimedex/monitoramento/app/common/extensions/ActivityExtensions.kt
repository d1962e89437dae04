/*
 * Extension functions that let an Activity block touches, show or hide a shared progress bar,
 * fetch the newest last known location, hide the keyboard and open dialogs. Each dialog helper
 * casts the receiver to AppCompatActivity and shows its dialog through supportFragmentManager
 * under the BASE_DIALOG tag. Only showBaseDialog checks the top-level isDialogOpen flag, and it
 * sets that flag to true before showing. In this file, setDialogOpen is the only other place that
 * writes the flag.
 */
package org.mimedex.monitoramento.app.common.extensions

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.common.dialog.BaseDialog
import org.mimedex.monitoramento.app.common.dialog.MapStyleDialog
import org.mimedex.monitoramento.app.common.dialog.MapTypeEnum
import org.mimedex.monitoramento.app.common.dialog.NotificationSoundTypeDialog
import org.mimedex.monitoramento.app.common.dialog.NotificationSoundTypeEnum
import org.mimedex.monitoramento.app.common.dialog.PolicyAndTermsDialog
import org.mimedex.monitoramento.app.common.dialog.TelemetrySliderDialog
import org.mimedex.monitoramento.app.common.dialog.TempLinkSliderDialog
import org.mimedex.monitoramento.app.common.domain.model.PolicyAndTerms
import org.mimedex.monitoramento.app.feature.vehicle.data.remote.enum_.TelemetryTypeEnum

/**Responsible for disabling touch in the screen.*/
fun Activity.disableScreenClick() {
    // Passing FLAG_NOT_TOUCHABLE as both value and mask changes only that bit. Touches keep going
    // past this window until enableScreenClick clears the bit.
    window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**Responsible for enabling touch in the screen.*/
fun Activity.enableScreenClick() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**Responsible for enabling the main progress bar.*/
fun Activity.enableMainProgressBar() {
    // findViewById returns null when the current layout has no view with the mainProgressBar id,
    // so the call then does nothing.
    findViewById<LinearLayoutCompat>(R.id.mainProgressBar)?.apply {
        visibility = View.VISIBLE
    }
}

/**Responsible for disabling the main progress bar.*/
fun Activity.disableMainProgressBar() {
    findViewById<LinearLayoutCompat>(R.id.mainProgressBar)?.apply {
        // GONE, unlike INVISIBLE, also frees the space the bar took in the layout.
        visibility = View.GONE
    }
}

/**
 * All six dialog helpers below pass this same tag, so a lookup by tag cannot tell their dialogs
 * apart.
 */
private const val BASE_DIALOG = "Base Dialog"

/**Prevents a second base dialog from being shown while one is already open.*/
var isDialogOpen = false

// Named apart from the setter of isDialogOpen, which the JVM calls setDialogOpen too.
@JvmName("markDialogOpen")
fun setDialogOpen(isOpen: Boolean) {
    // isDialogOpen is a top-level property, so one value is shared by every activity in the
    // process.
    isDialogOpen = isOpen
}

/**
 * Request code passed to requestPermissions, so the activity's permission result callback will see
 * 2 for this request.
 */
private const val LOCATION_PERMISSION_REQUEST = 2

/**
 * Hands the newest last known location of the enabled providers to callback. Without a location
 * permission it asks for one and returns; with no known location the callback is not called.
 */
fun Activity.getUserLocationSafely(callback: (Location) -> Unit) {
    val permissions = arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)
    // Either the fine or the coarse grant is enough, and a request is made only when both are
    // missing. The request is asynchronous, and the callback is not called afterwards even if the
    // user grants it, so the caller has to call again.
    if (permissions.none { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        ActivityCompat.requestPermissions(this, permissions, LOCATION_PERMISSION_REQUEST)
        return
    }
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    try {
        // getProviders(true) lists only enabled providers, and mapNotNull drops any provider
        // without a cached fix. maxByOrNull keeps the newest fix: with gps at time 1000 and
        // network at 5000, network is passed on. When no provider has a fix, the result is null
        // and the callback is skipped.
        locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let(callback)
    } catch (e: SecurityException) {
        // A permission revoked meanwhile gives no location, as if none were known.
    }
}

/**Responsible for getting drawable*/
fun Activity.getAppCompatDrawable(drawable: Int): Drawable? {
    return AppCompatResources.getDrawable(this, drawable)
}

/**Responsible for getting color state list value*/
fun Activity.getColorStateListValue(color: Int): ColorStateList {
    return ColorStateList.valueOf(ContextCompat.getColor(this, color))
}

fun Activity.hideKeyboard() {
    // With nothing focused, this falls back to a new View built on this activity.
    hideKeyboard(currentFocus ?: View(this))
}

fun Activity.showBaseDialog(
    title: String? = null, message: String? = null, positiveButtonText: String? = null,
    negativeButtonText: String? = null, positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null, onDismiss: (() -> Unit)? = null,
    isCancelable: Boolean = false, hasSecondPositiveButton: Boolean = false) {
    // The cast throws ClassCastException when the receiver is a plain Activity. The same holds in
    // every dialog helper below.
    val supportFragmentManager = (this as AppCompatActivity).supportFragmentManager
    val dialog = BaseDialog(BaseDialog.Params(
        title, message, positiveButtonText, negativeButtonText, positiveAction,
        negativeAction, onDismiss, isCancelable, hasSecondPositiveButton)
    )
    // While the flag is true, the call is dropped silently and none of its actions or onDismiss
    // will run.
    if (!isDialogOpen) {
        isDialogOpen = true
        dialog.show(supportFragmentManager, BASE_DIALOG)
    }
}

fun Activity.showGenericErrorDialog() {
    // Every text and action is left null and only isCancelable is set, so what the dialog shows
    // depends on BaseDialog.
    showBaseDialog(isCancelable = true)
}

fun Activity.showMapTypeDialog(mapType: MapTypeEnum?, positiveAction: (MapTypeEnum) -> Unit = {},
                                negativeAction: (() -> Unit)? = null) {
    // Unlike showBaseDialog, this does not check isDialogOpen, so repeated calls can stack several
    // dialogs.
    val supportFragmentManager = (this as AppCompatActivity).supportFragmentManager
    val dialog = MapStyleDialog(
        MapStyleDialog.Params(
            mapType, positiveAction, negativeAction)
    )
    dialog.show(supportFragmentManager, BASE_DIALOG)
}

fun Activity.showNotificationSoundTypeDialog(notificationSoundType: NotificationSoundTypeEnum?,
                                             positiveAction: (NotificationSoundTypeEnum) -> Unit = {},
                                             negativeAction: (() -> Unit)? = null) {
    val supportFragmentManager = (this as AppCompatActivity).supportFragmentManager
    val dialog = NotificationSoundTypeDialog(NotificationSoundTypeDialog.Params(
        notificationSoundType, positiveAction, negativeAction)
    )
    dialog.show(supportFragmentManager, BASE_DIALOG)
}

/**
 * positiveAction and sliderCurrentValueListener both receive an Int that comes from
 * TelemetrySliderDialog.
 */
fun Activity.showTelemetrySliderDialog(dialogTelemetryType: TelemetryTypeEnum,
                                       sliderCurrentValueListener: (Int) -> Unit = {},
                                       positiveAction: (Int) -> Unit = {},
                                       negativeAction: (() -> Unit)? = null,
                                       onDismiss: (() -> Unit)? = null) {
    val supportFragmentManager = (this as AppCompatActivity).supportFragmentManager
    val dialog = TelemetrySliderDialog(TelemetrySliderDialog.Params(
        dialogTelemetryType, sliderCurrentValueListener, positiveAction, negativeAction, onDismiss
        )
    )
    dialog.show(supportFragmentManager, BASE_DIALOG)
}

fun Activity.showTempLinkSliderDialog(sliderCurrentValueListener: (Int) -> Unit = {},
                                       positiveAction: (Int) -> Unit = {},
                                       negativeAction: (() -> Unit)? = null,
                                       onDismiss: (() -> Unit)? = null) {
    val supportFragmentManager = (this as AppCompatActivity).supportFragmentManager
    val dialog = TempLinkSliderDialog(TempLinkSliderDialog.Params(
        sliderCurrentValueListener, positiveAction, negativeAction, onDismiss
        )
    )
    dialog.show(supportFragmentManager, BASE_DIALOG)
}

fun Activity.showPolicyAndTermsDialog(policyAndTerms: List<PolicyAndTerms>,
                                            policyAndTermsAction: (String) -> Unit = {},
                                            positiveAction: (List<PolicyAndTerms>) -> Unit = {},
                                            negativeAction: (() -> Unit)? = null) {
    val supportFragmentManager = (this as AppCompatActivity).supportFragmentManager
    val dialog = PolicyAndTermsDialog(PolicyAndTermsDialog.Params(
        policyAndTerms, policyAndTermsAction, positiveAction, negativeAction)
    )
    dialog.show(supportFragmentManager, BASE_DIALOG)
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // A flags value of 0 hides the keyboard with none of the HIDE_IMPLICIT_ONLY or HIDE_NOT_ALWAYS
    // limits.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken,0)
}
