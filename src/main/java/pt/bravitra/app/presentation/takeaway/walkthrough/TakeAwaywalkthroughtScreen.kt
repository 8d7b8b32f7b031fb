/*
 * Shows the take-away walkthrough as a Voyager screen: it gets its screen model through Hilt,
 * observes the model's state and passes each state to GameStage. Closing and declining both reset
 * the model before popping this screen, so the model is reset before the screen leaves the stack.
 */
package pt.bravitra.app.presentation.takeaway.walkthrough

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import takeawaywalkthrough.GameStage
import takeawaywalkthrough.TakeAwayWalkthroughScreenModel

@Parcelize
class TakeAwaywalkthroughtScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is composed outside a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val screenModel = getScreenModel<TakeAwayWalkthroughScreenModel>()

        // collectAsState recomposes Content each time the model emits a new state.
        val screenState by screenModel.screenState.collectAsState()
        var noMoreHints = remember { mutableStateOf(false) }

        GameStage(
            screenState = screenState,
            noMoreHints = noMoreHints.value,
            onCloseAction = {
                screenModel.reset()
                navigator.pop()
            },
            onDeclineAction = {
                screenModel.reset()
                navigator.pop()
            }
        )
    }
}
