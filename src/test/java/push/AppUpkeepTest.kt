/*
 * Robolectric tests of the app's upkeep for a signed-in user: the forced-update path when the
 * backend refuses the app version, remote-config updates reaching the feature flags, the splash's
 * sync, and the cache inspector. Each test starts BackendServer, clears any reported error and
 * logs in through the component's login session. It then drives agents, view models and activities
 * from the application's component. Reported errors are read through ErrorEvents, and started
 * activities through Robolectric's shadow of the application.
 */
package push

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import app.di.pushViewModels
import app.di.signInViewModels
import eventbus.AppEventBus
import app.extensions.startVersionControl
import backend.BackendServer
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import errors.ErrorEvents
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pt.bravitra.app.R
import pt.bravitra.app.data.local.models.coupons.Coupon
import pt.bravitra.app.data.remote.exceptions.VersionControlException
import pt.bravitra.app.presentation.common.versioncontrol.VersionControlActivity
import pt.bravitra.app.presentation.debug.cache.CacheViewModel
import pt.bravitra.app.presentation.landing.splash.SplashViewModel

/** S2–S5: forced update, remote-config updates, data sync and the cache inspector, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class AppUpkeepTest {
    /**
     * A getter, so each read takes the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PushTestApp
    private val component get() = app.component

    @Before
    fun signIn() {
        BackendServer.start()
        // Clears an error left by an earlier test, so the error asserts see only this test's.
        ErrorEvents.dismiss(null)
        // getOrThrow fails the setup if login fails, so no test runs signed out.
        runBlocking { component.loginSession.login("+351912345678", "123456", null).getOrThrow() }
    }

    @Test
    fun `an app version the backend refuses is reported, and opens the forced update`() {
        // A minimum version of 9.0 makes the backend refuse the app's version on the next call.
        BackendServer.minimumAppVersion = "9.0"
        val failure = try {
            runCatching { runBlocking { component.userProfileAgent.refresh(Unit) } }.exceptionOrNull()
        } finally {
            BackendServer.minimumAppVersion = null
        }

        assertTrue(failure is VersionControlException)
        assertTrue(ErrorEvents.errors().value is VersionControlException)
        // Under Robolectric a started activity is only recorded, so the screen is built separately
        // below to check its text.
        app.startVersionControl()
        assertEquals(VersionControlActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The screen's title heads it, over its message.
        val screen = Robolectric.buildActivity(VersionControlActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.version_control_title), screen.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(app.getString(R.string.version_control_message), screen.findViewById<TextView>(R.id.message).text.toString())
    }

    @Test
    fun `a published config value reaches the app's config once the update is heard`() {
        val key = "FeatureFlag_Log_Access_Token_In_Refresh_Token"
        // Listening starts before the publish, so the update is heard.
        component.remoteConfigConnector.listenForUpdates()
        assertFalse(component.refreshTokenFeatureFlags.isLogAccessTokenInRefreshTokenEnabled)

        Firebase.remoteConfig.publish(mapOf(key to true))
        // Runs the update's work queued on the main looper before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        val updated = component.refreshTokenFeatureFlags.isLogAccessTokenInRefreshTokenEnabled
        // Published back to false before the assert, so a failing assert does not leave the flag
        // on.
        Firebase.remoteConfig.publish(mapOf(key to false))

        assertTrue(updated)
    }

    @Test
    fun `the start syncs a signed-in user's data, so the next read comes from the backend again`() {
        val coupons = component.couponsManager
        // c-4's state before the redeem changes it.
        val original = runBlocking { coupons.fetchCouponsList().getOrThrow() }.coupons.first { it.id == "c-4" }.state
        runBlocking { coupons.redeemCoupon("c-4", Coupon.CouponStatus.PENDING).getOrThrow() }

        // The factory map gives the splash view model, with a SavedStateHandle passed as the
        // factory's argument.
        val splash = component.signInViewModels.getValue(SplashViewModel::class.java)(SavedStateHandle()) as SplashViewModel
        // Kept to compare by identity: the loop waits until a new navigation event replaces this
        // one.
        val before = AppEventBus.navigationEvents.value
        splash.fetchResources()
        // The splash announces where the app opens once its sync is done.
        val end = System.currentTimeMillis() + 10_000
        // Idles the main looper and sleeps 20 ms so background work can go on; after 10 s the loop
        // stops and the asserts run anyway.
        while (AppEventBus.navigationEvents.value === before && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // Shows the redeem changed the state, so the next equality shows the PENDING state did not
        // survive the sync.
        assertNotEquals(Coupon.CouponStatus.PENDING, original)
        assertEquals(original, runBlocking { coupons.fetchCouponsList().getOrThrow() }.coupons.first { it.id == "c-4" }.state)
    }

    @Test
    fun `the cache inspector shows a cache's value and clears it`() {
        // Loads coupons first so the coupons cache has a value to show.
        runBlocking { component.couponsManager.fetchCouponsList().getOrThrow() }
        val inspector = component.pushViewModels.getValue(CacheViewModel::class.java)(SavedStateHandle()) as CacheViewModel
        // indexOf gives -1 if no position has that name.
        val coupons = inspector.positions().indexOf("CouponsRepository")

        runBlocking { inspector.onPositionSelected(coupons) }
        shadowOf(Looper.getMainLooper()).idle()
        // The !! throws if nothing was posted; the shown text names the coupon as id=c-4.
        assertTrue(inspector.titleContent().value!!.contains("id=c-4"))

        runBlocking { inspector.clearCache() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", inspector.titleContent().value)
    }
}
