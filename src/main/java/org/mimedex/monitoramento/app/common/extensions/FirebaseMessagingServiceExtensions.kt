/*
 * Builds and posts push notifications from a Firebase messaging service, and asks an activity for
 * permission to post them. handleNotification picks the intent to open, hands it to
 * createNotificationCompatBuilder, then notifyMessage registers the channel and shows the
 * notification under the given id. The builder and the channel both use the package name as the
 * channel id, so they match; the channel's visible name comes from the payload. injectDependency
 * gives a service lazily resolved Koin dependencies.
 */
package org.mimedex.monitoramento.app.common.extensions

import android.Manifest.permission
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.mimedex.monitoramento.app.R
import org.mimedex.monitoramento.app.base.MainActivity
import org.mimedex.monitoramento.app.common.data.remote.model.response.PushNotificationResponse

/**
 * Resolves V from Koin's root scope on first access only, passing the service itself as a
 * parameter; the synchronized lazy stops two threads that read it at the same time from resolving
 * it twice.
 */
inline fun <reified S : FirebaseMessagingService, reified V : Any> S.injectDependency(): Lazy<V> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(V::class, null) { parametersOf(this) }
    }

fun FirebaseMessagingService.handleNotification(notificationId: Int, notification: PushNotificationResponse) {
    // The package's launch intent is used as is; only when there is none does it fall back to
    // MainActivity in a fresh task, because an activity started from a service needs
    // FLAG_ACTIVITY_NEW_TASK.
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent(this, MainActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    val notificationBuilder = this.createNotificationCompatBuilder(notification, intent)
    this.notifyMessage(notification, notificationId, notificationBuilder)
}

private fun FirebaseMessagingService.notifyMessage(
    notification: PushNotificationResponse,
    notificationId: Int,
    notificationBuilder: NotificationCompat.Builder
) {
    val notificationManager = NotificationManagerCompat.from(this)
    // Notification channels exist only from Android O on; creating a channel again with an
    // existing id keeps the user's settings for it, so repeating this for every message does not
    // reset them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            applicationContext.packageName,
            notification.channel,
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)
    }
    notificationManager.notify(notificationId, notificationBuilder.build())
}

private fun FirebaseMessagingService.createNotificationCompatBuilder(
    notification: PushNotificationResponse,
    intent: Intent
): NotificationCompat.Builder {
    return NotificationCompat.Builder(this, applicationContext.packageName)
        .setSmallIcon(R.drawable.ic_push_notification)
        .setContentTitle(notification.title)
        .setContentText(notification.text)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setColor(ContextCompat.getColor(this, R.color.white))
        .setStyle(NotificationCompat.BigTextStyle().bigText(notification.text))
        .setAutoCancel(true)
        .setContentIntent(
            PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
}

fun Activity.requestNotificationPermissions(requestCode: Int) {
    val permissionResult = ContextCompat.checkSelfPermission(this, permission.POST_NOTIFICATIONS)
    // Returns early when the permission is already granted, so the system dialog appears only
    // while it is missing; the user's answer comes back to the activity under requestCode.
    if (permissionResult == PackageManager.PERMISSION_GRANTED) return
    ActivityCompat.requestPermissions(
        this,
        arrayOf(permission.POST_NOTIFICATIONS),
        requestCode
    )
}
