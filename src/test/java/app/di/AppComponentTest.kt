/*
 * Starts BackendServer and builds a fresh component before each test. The test then signs in with
 * the default test phone and PIN and calls the coupons service as that user.
 */
package app.di

import android.app.Application
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import pt.bravitra.app.data.remote.models.request.CouponsRequest
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppComponentTest {
    private lateinit var component: AppComponent

    @Before
    fun start() {
        BackendServer.start()
        component = AppComponent(RuntimeEnvironment.getApplication())
    }

    @Test
    fun `a signed-in user's calls reach the backend with the user's token`() = runBlocking {
        val profile = component.loginSession.login("+351912345678", "123456", null).getOrThrow()

        assertEquals("Ana", profile.firstName)
        // Sends store 101 and the profile's ompdId; a non-empty answer shows the signed-in call
        // got through.
        val coupons = component.couponsService.couponsList(CouponsRequest(101, profile.ompdId))
        assertTrue(coupons.coupons.isNotEmpty())
    }
}
