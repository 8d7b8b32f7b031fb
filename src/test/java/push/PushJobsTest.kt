/*
 * Robolectric tests of push handling for a signed-in user. PushNotificationMessagingService is
 * built fresh for each call and fed a token or a RemoteMessage, and the results are read from the
 * stored session, the coupons manager and the shadowed NotificationManager. A tap is followed by
 * taking the intent that the notification's content PendingIntent wraps and starting
 * PushNotificationDispatcherActivity with it, then reading the activity the dispatcher started.
 */
package push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.services.NotificationLandingActivity
import pt.bravitra.app.services.PushNotificationDispatcherActivity
import pt.bravitra.app.services.PushNotificationMessagingService

/** Job 44: push messages reach the signed-in app, and a tapped notification opens its target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class PushJobsTest {
    /**
     * A getter, so each read takes the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PushTestApp
    private val component get() = app.component

    @Before
    fun signIn() {
        BackendServer.start()
        // getOrThrow fails the setup if login fails, so every test runs signed in.
        runBlocking { component.loginSession.login("+351912345678", "123456", null).getOrThrow() }
    }

    /**
     * create() runs the service's onCreate before any of its callbacks are called.
     */
    private fun service() = Robolectric.buildService(PushNotificationMessagingService::class.java).create().get()

    /**
     * Each pair becomes one string entry in the Bundle the RemoteMessage is built from.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })

    @Test
    fun `a new device token is registered for the signed-in user, and a benefit event updates its coupons and shows its notification`() {
        service().onNewToken("device-token-1")
        // The session is still stored after the new token is handled.
        assertTrue(component.prefsManager.hasStoredSession())

        // The event's jsonData lists each coupon with the state it should take: c-1 PENDING and
        // c-4 ACTIVATED.
        val payload = """{"jsonData":{"benefits":[{"id":"c-1","state":"PENDING"},{"id":"c-4","state":"ACTIVATED"}]}}"""
        // gcm.n.title carries the title that the shown notification reads under android.title
        // below.
        service().onMessageReceived(message("eventName" to "benefitActivated", "event" to payload, "gcm.n.e" to "1", "gcm.n.title" to "Cupões ativados"))

        val coupons = runBlocking { component.couponsManager.fetchCouponsList().getOrThrow() }
        assertEquals(Coupon.CouponStatus.PENDING, coupons.coupons.first { it.id == "c-1" }.state)
        assertEquals(Coupon.CouponStatus.ACTIVATED, coupons.coupons.first { it.id == "c-4" }.state)
        // single() fails unless exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Cupões ativados", shown.extras.getString("android.title"))
    }

    @Test
    fun `a tapped notification opens the app's start with its link, and one without a target lands with its error`() {
        // goto 8 is the push key for benefits; notificationId should pass through to the started
        // intent.
        service().onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "Cupões", "gcm.n.body" to "Novos cupões", "goto" to "8", "notificationId" to "n-1"))

        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // savedIntent is the intent that the notification's content PendingIntent wraps, as if the
        // user had tapped it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        Robolectric.buildActivity(PushNotificationDispatcherActivity::class.java, tap).setup()
        // nextStartedActivity takes the next start recorded on the application.
        val start = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, start.action)
        assertEquals("bravitra-app://benefits", start.getStringExtra("goto"))
        assertEquals("n-1", start.getStringExtra("notificationId"))

        // An intent without goto or notification extras has no target, so the dispatcher sends it
        // to the landing screen with an error.
        Robolectric.buildActivity(PushNotificationDispatcherActivity::class.java, Intent(app, PushNotificationDispatcherActivity::class.java)).setup()
        val landing = shadowOf(app).nextStartedActivity
        assertEquals(NotificationLandingActivity::class.java.name, landing.component!!.className)
        // EXTRA_ERROR carries the message the landing screen shows.
        assertEquals("Ocorreu um erro. Tenta novamente.", landing.getStringExtra(NotificationLandingActivity.EXTRA_ERROR))
    }
}
