/*
 * Builds the app's component against BackendServer, signs in, takes the DashboardViewModel from
 * the component's screen-model factories and draws AccountScreenView inside AppTheme with the
 * dashboard state it collects. The screen is polled rather than checked once. The main looper is
 * idled again and again until both the card-number text and the points text appear, or the test
 * fails after twenty seconds and reports the texts that were shown.
 */
package account

import account.AccountTesting.component
import account.AccountTesting.signIn
import accountscreen.AccountScreenView
import accountscreen.DashboardViewModel
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.collectAsState
import app.designsystem.foundation.AppTheme
import app.di.accountScreenModels
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ScreenDump

/** The account hub drawn from the view model the app's component makes, for the signed-in user of the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountScreenTest {

    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun `the account hub shows the signed-in user's card number and points`() {
        val component = component().apply { signIn() }
        // The map holds one factory per view-model class; getValue throws if DashboardViewModel
        // has none, and the factory is called with no arguments.
        val hub = component.accountScreenModels.getValue(DashboardViewModel::class.java)() as DashboardViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                AccountScreenView(hub.dashboardState.collectAsState().value, false, null, rememberPullRefreshState(false, {}),
                    {}, {}, {}, {}, {}, {}, {}, {}, {}, {})
            }
        }
        val end = System.currentTimeMillis() + 20_000
        while (!ScreenDump.texts(activity).containsAll(listOf("Cartão n.º 2900000000018", "60 pontos"))) {
            assertTrue("Shown: ${ScreenDump.texts(activity)}", System.currentTimeMillis() < end)
            // Runs what the app's coroutines posted to the main thread, such as the dashboard
            // state arriving; the sleep gives work on other threads time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
