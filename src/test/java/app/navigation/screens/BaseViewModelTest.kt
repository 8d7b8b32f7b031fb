/*
 * Exercises the BaseViewModel helpers through a small CardViewModel subclass: loading around a
 * block, error display, event buffering and combined states. A second subclass checks that
 * FlowViewModel reads its flow data from the SavedStateHandle and writes updates back to it.
 */
package app.navigation.screens

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import flow.FlowViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    /**
     * A minimal subclass with two source flows, so combineStates can be observed.
     */
    private class CardViewModel : BaseViewModel() {
        val cards = MutableStateFlow(2)
        val used = MutableStateFlow(1)
        /**
         * With cards 2 and used 1, the initial summary is "1 of 2".
         */
        val summary = combineStates(cards, used) { total, spent -> "$spent of $total" }
    }

    private class StepViewModel(stateHandle: SavedStateHandle) : FlowViewModel(stateHandle)

    @Test
    fun `loading shows only while the block runs, and goes off when it fails`() = runBlocking {
        val viewModel = CardViewModel()
        var loadingInside = false

        /**
         * The block reads loading while it runs, to check that it is true then.
         */
        viewModel.runWithLoading(true) { loadingInside = viewModel.loading.value == true }
        /**
         * requestConsents passes on the block's failure; loading must still be reset afterwards.
         */
        val failure = runCatching { viewModel.requestConsents(true) { error("offline") } }

        assertTrue(loadingInside)
        assertTrue(failure.isFailure)
        assertFalse(viewModel.loading.value!!)
    }

    @Test
    fun `an error is shown with its message until it is hidden`() {
        val viewModel = CardViewModel()

        // handleError shows the exception's message as the error.
        viewModel.handleError(IllegalStateException("Card blocked"))
        assertEquals("Card blocked", viewModel.error.value)

        // Hiding the error with errorVisible false sets it to null, not to an empty string.
        viewModel.showError("Card blocked", errorVisible = false)
        assertNull(viewModel.error.value)
    }

    @Test
    fun `events sent before the screen collects reach it in order`() = runBlocking {
        val viewModel = CardViewModel()

        // navigate sends the screen as an event with a null value.
        viewModel.navigate(HomeScreen.INSTANCE)
        viewModel.sendEvent("NEXT", 42)

        // Both events were sent before anyone collected; take(2) must receive them buffered and in
        // order.
        assertEquals(
            listOf<Pair<Any, Any?>>(HomeScreen.INSTANCE to null, "NEXT" to 42),
            viewModel.eventFlow.take(2).toList(),
        )
    }

    @Test
    fun `a combined state starts from the current values and follows its sources`() {
        val viewModel = CardViewModel()
        // The value is correct before any collector exists.
        assertEquals("1 of 2", viewModel.summary.value)

        // Updates flow into the summary only while something collects it; idling runs the
        // collector.
        viewModel.viewModelScope.launch { viewModel.summary.collect {} }
        viewModel.used.value = 2
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("2 of 2", viewModel.summary.value)
    }

    @Test
    fun `flow data comes from the screen's extra and an update is kept in the saved state`() {
        // The flow data is read from this key of the saved state.
        val stateHandle = SavedStateHandle(mapOf("EXTRA_FOR_FLOW_DATA" to "phone"))
        val viewModel = StepViewModel(stateHandle)
        assertEquals("phone", viewModel.flowData)

        viewModel.updateFlowData("pin")

        assertEquals("pin", viewModel.flowData)
        // The update is written back to the handle, so it survives recreation.
        assertEquals("pin", stateHandle.get<String>("EXTRA_FOR_FLOW_DATA"))
    }
}
