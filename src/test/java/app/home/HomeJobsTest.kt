package app.home

import android.app.Application
import android.os.Looper
import app.barcode.Barcode
import app.card.CardViewModel
import app.di.AppComponent
import app.di.homeScreenModels
import app.ui.virtualcard.VirtualCardState
import cafe.adriel.voyager.core.model.ScreenModel
import backend.BackendServer
import coupons2.CouponsViewModel
import designsystem.simplebutton.SimpleButtonState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home jobs of a signed-in user, through the view models the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeJobsTest {
    private lateinit var component: AppComponent

    @Before
    fun signIn() {
        BackendServer.start()
        component = AppComponent(RuntimeEnvironment.getApplication())
        runBlocking { component.loginSession.login("+351912345678", "1234", null).getOrThrow() }
    }

    private inline fun <reified T : ScreenModel> screenModel(): T = component.homeScreenModels.getValue(T::class.java)() as T

    @Test
    fun `my card shows its number as a barcode with the coupons linked to it`() {
        val state = awaitState(screenModel<CardViewModel>().cardScreenState) {
            it.virtualCard.number.isNotEmpty() && it.availableCoupons.isNotEmpty()
        }

        assertEquals(VirtualCardState("2900000000018", VirtualCardState.CardType.Barcode), state.virtualCard)
        assertEquals(listOf("c-1", "c-2"), state.availableCoupons.map { it.id })
        val barcode = Barcode().generateBitmap(state.virtualCard.number, Barcode.BarcodeSymbology.EAN13, 380, 120)
        assertEquals(380, barcode.width)
    }

    @Test
    fun `a coupon activated from the coupons tab comes back active from the stand-in`() {
        val viewModel = screenModel<CouponsViewModel>()
        awaitState(viewModel.uiState) { state -> state.availableCoupons.any { it.id == "c-1" } }

        viewModel.selectCoupon("c-1")

        // The user pulls to refresh until the activation, sent in the background, shows.
        val state = awaitState(viewModel.uiState) { state ->
            (state.availableCoupons.first { it.id == "c-1" }.buttonState?.mode == SimpleButtonState.Mode.Informative)
                .also { active -> if (!active) viewModel.refreshCoupons() }
        }
        assertTrue(state.hasCoupons)
    }
}

/** Keeps [flow] collected, as its screen does, and runs the main looper until [predicate] holds. */
fun <T> awaitState(flow: StateFlow<T>, predicate: (T) -> Boolean): T {
    val collector = CoroutineScope(Dispatchers.Main).launch { flow.collect {} }
    try {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (predicate(flow.value)) return flow.value
            Thread.sleep(20)
        }
        throw AssertionError("never reached, last state: ${flow.value}")
    } finally {
        collector.cancel()
    }
}
