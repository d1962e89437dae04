/*
 * Feeds data-only push messages straight into the app's messaging service and inspects what the
 * notification manager's shadow recorded. The first test checks title, text and channel, and that
 * a tap starts the main activity. The second checks the fallback channel when the data carries
 * neither channel nor alert id.
 */
package org.mimedex.monitoramento.app.feature.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mimedex.monitoramento.app.AppTestBase
import org.mimedex.monitoramento.app.base.MainActivity
import org.mimedex.monitoramento.app.common.service.PushNotificationService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PushNotificationTest : AppTestBase() {

    /**
     * Getters rather than stored values, so each read happens inside the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val manager: NotificationManager get() = context.getSystemService(NotificationManager::class.java)
    private val notifications get() = shadowOf(manager)

    @Test
    fun aPushMessageIsPostedOnItsChannelWithItsTitleAndTextAndItsTapOpensTheApp() {
        deliver(
            "title" to "Alerta de velocidade", "text" to "ABC1D23 a 92 km/h", "channel" to "Alertas",
            "veiculoId" to "1", "cercaId" to "5", "alertaId" to "22"
        )

        // Looked up by 22, the alertaId sent above, so the alert id serves as the notification id.
        val notification = notifications.getNotification(22)
        assertEquals(
            listOf("Alerta de velocidade", "ABC1D23 a 92 km/h"),
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map { notification.extras.getCharSequence(it).toString() }
        )
        assertEquals("Alertas", manager.getNotificationChannel(notification.channelId).name)
        // The content intent is unwrapped through its shadow to reach the intent it will start.
        val tap = shadowOf(notification.contentIntent)
        assertEquals(true, tap.isActivityIntent)
        assertEquals(MainActivity::class.java.name, context.packageManager.resolveActivity(tap.savedIntent, 0)!!.activityInfo.name)
    }

    @Test
    fun aMessageWithoutChannelOrAlertIsPostedOnTheGeneralChannel() {
        deliver("title" to "Aviso", "text" to "Manutenção programada")

        // single() also proves that one message posts exactly one notification.
        val notification = notifications.allNotifications.single()
        assertEquals("Aviso", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Geral", manager.getNotificationChannel(notification.channelId).name)
    }

    /** Hands a push message with [data] to the app's messaging service, as the push service does. */
    private fun deliver(vararg data: Pair<String, String>) {
        // Only the data map is set; everything the service reads comes from these pairs.
        val message = RemoteMessage.Builder("app").setData(mapOf(*data)).build()
        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(message)
    }
}
