/*
 * Renders the Coupons tab in a plain ComponentActivity from a CouponsViewModel made by the
 * signed-in component, then measures one coupon card. The test first waits for coupon c-1 to reach
 * uiState. It then pauses Robolectric's choreographer with a 16 ms frame delay, so frames are
 * produced only as the clock advances, and idles for one second. The card is found in the
 * semantics tree through ScreenDump, and its pixel height is compared with the design dimension.
 */
package coupons

import account.AccountTesting
import account.AccountTesting.signIn
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.designsystem.foundation.AppTheme
import app.di.homeScreenModels
import app.home.awaitState
import coupons2.CouponsViewModel
import dimens.AppDimens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import start.ScreenDump

/** The Coupons tab drawn from the view model the app's component makes (a JVM of its own: its banner's animation never ends, and Compose's frames outlive a test). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponsTabTest {
    @OptIn(ExperimentalMaterialApi::class)
    @Test
    fun `the coupons tab lays each coupon card out at a coupon card's height`() {
        val component = AccountTesting.component().apply { signIn() }
        val viewModel = component.homeScreenModels.getValue(CouponsViewModel::class.java)() as CouponsViewModel
        awaitState(viewModel.uiState) { state -> state.availableCoupons.any { it.id == "c-1" } }
        // Frames come as the clock moves, as on a device (the shake game banner's animation never ends).
        ShadowChoreographer.setPaused(true)
        // At 16 ms a frame, the one-second idle below gives about 62 frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // collectAsState recomposes the screen as uiState changes; the callbacks and the
            // pull-refresh state do nothing, since only the layout is checked.
            AppTheme { CouponsScreenView(viewModel.uiState.collectAsState().value, false, rememberPullRefreshState(false, {}), {}, {}, {}, {}, {}) }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The card is the clickable node whose texts include the coupon's title.
        val card = ScreenDump.nodes(activity).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "-1 € em fruta" }
        }
        // couponCardHeight is converted with the activity's density, so both sides are in pixels.
        assertEquals(Density(activity).run { AppDimens.couponCardHeight.roundToPx() }, card.size.height)
    }
}
