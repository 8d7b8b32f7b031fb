package takeawaywalkthrough

import app.di2.StringRes
import cafe.adriel.voyager.core.model.ScreenModel
import designsystem.simplebutton.SimpleButtonState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pt.bravitra.app.R
import resources.ResourcesProvider
import walkthrough.WalkthroughViewState
import walkthrough2.WalkthroughPageState

/** The take-away walkthrough shown the first time the tab opens: its page and buttons. */
class TakeAwayWalkthroughScreenModel(private val resources: ResourcesProvider) : ScreenModel {

    private val state = MutableStateFlow(create())
    val screenState: StateFlow<WalkthroughViewState> = state

    /** Back to a fresh state, read in the language now in effect, for the next visit. */
    fun reset() {
        state.value = create()
    }

    private fun create() = WalkthroughViewState(
        pages = listOf(
            WalkthroughPageState(
                titleRes = R.string.takeaway_walkthrough_title,
                bodyRes = StringRes.takeaway_choose_date_hour,
                imageRes = R.drawable.meals_icon,
            ),
        ),
        backButton = SimpleButtonState(title = resources.ctx.getString(StringRes.walkthroughGoBack)),
        continueButton = SimpleButtonState(title = resources.ctx.getString(StringRes.next)),
        lastStepContinueButtonState = SimpleButtonState(title = resources.ctx.getString(StringRes.next)),
    )
}
