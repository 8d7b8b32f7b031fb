/*
 * Runs the prize draw after BackendServer is stopped and a fresh signed-in component is made. The
 * first test follows the route: the router resolves to the intro, and the walkthrough model
 * fetches the consent, which fills its bottom sheet, and submits it. The router then resolves to
 * the details, and QualaVikViewModel's details state is awaited. The second test renders
 * QualaVikWalkthroughView from the walkthrough's untouched state and reads its CONTINUAR button
 * from the semantics tree.
 */
package games

import account.AccountTesting
import account.AccountTesting.signIn
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.designsystem.foundation.AppTheme
import app.di.AppComponent
import app.di.gamesScreenModels
import app.home.awaitState
import backend.BackendServer
import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pririfen.QualaVikViewModel
import pt.bravitra.app.presentation.qualaVik.router.QualaVikRouter
import qualavik.QualaVikWalkthroughView
import qualavik.QualaVikWalkthroughViewModel
import start.ScreenDump

/** The prize draw (job 41) for a signed-in user, through the view models the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrizeDrawTest {
    private lateinit var component: AppComponent

    @Before
    fun signIn() {
        // A fresh stand-in: the draw's terms are not accepted yet.
        BackendServer.stop()
        component = AccountTesting.component()
        component.signIn()
    }

    private inline fun <reified T : ScreenModel> screenModel(): T = component.gamesScreenModels.getValue(T::class.java)() as T

    @Test
    fun `the draw opens on its walkthrough, and once its terms are accepted on the user's entries and draws`() {
        // Before the terms are accepted, the router resolves to the intro.
        assertEquals(QualaVikRouter.Destination.Intro, runBlocking { screenModel<QualaVikRouter>().resolveDestination() })

        val walkthrough = screenModel<QualaVikWalkthroughViewModel>()
        runBlocking { walkthrough.fetchConsent() }
        assertNotNull(walkthrough.state.value.bottomSheetState)
        // submitConsent must report true, and the router is then asked again.
        assertTrue(runBlocking { walkthrough.submitConsent() })

        assertEquals(QualaVikRouter.Destination.Details, runBlocking { screenModel<QualaVikRouter>().resolveDestination() })
        // The details state is awaited until it is non-null, then checked against the values the
        // backend serves.
        val details = screenModel<QualaVikViewModel>().getDetailsState()
        val state = awaitState(details) { it != null }!!
        assertEquals(listOf(0, 0, 4), state.spinReelsState.numbers)
        // The stand-in's past draw is held, the next one is not, and it heads the screen.
        assertEquals(listOf(true, false), state.prizeList.map { it.done })
        assertEquals("2030-12-20", state.headerFirstLine)
    }

    @Test
    fun `the idle walkthrough offers CONTINUAR to go on to the draw's terms`() {
        val walkthrough = screenModel<QualaVikWalkthroughViewModel>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The view gets the state value read when the content is set, with callbacks that do
            // nothing, since only the button is checked.
            AppTheme { QualaVikWalkthroughView(walkthrough.state.value, isClickable = true, onExit = {}, onAskForRegulation = {}, onAccept = {}) }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The button is the clickable node whose texts include CONTINUAR; first throws if none is
        // drawn.
        val button = ScreenDump.nodes(activity).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "CONTINUAR" } && node.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // Enabled, so a tap reaches the screen's button action (the terms' request on the last page).
        assertEquals(null, button.config.getOrNull(SemanticsProperties.Disabled))
    }
}
