/*
 * Shows the walkthrough view and connects its callbacks to the screen model. Exit pops the
 * navigator. Asking for the regulation fetches consent. Accepting submits consent and, on success,
 * pushes the details screen. A local loading flag turns off clickability while either coroutine
 * runs.
 */
package pt.bravitra.app.presentation.qualaVik.walkthrough

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.qualaVik.details.QualaVikDetailsScreen
import qualavik.QualaVikWalkthroughView
import qualavik.QualaVikWalkthroughViewModel

@Parcelize
class QualaVikWalkthroughScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val screenModel = getScreenModel<QualaVikWalkthroughViewModel>()
        val state by screenModel.state.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        // Plain remember, not saveable, so the flag starts false again whenever the screen
        // re-enters composition.
        var isLoading by remember { mutableStateOf(false) }

        QualaVikWalkthroughView(state = state, isClickable = !isLoading,
            onExit = { navigator.pop() },
            onAskForRegulation = {
                screenModel.trackRegulationClick()
                coroutineScope.launch {
                    // Set before the suspending call, so the view gets isClickable false for the
                    // whole fetch.
                    isLoading = true
                    screenModel.fetchConsent()
                    isLoading = false
                }
            },
            onAccept = {
                screenModel.trackAcceptClick()
                coroutineScope.launch {
                    isLoading = true
                    // On success the flag stays true, keeping the view unclickable while the
                    // details screen is pushed; only a failed submit turns clicks back on.
                    if (screenModel.submitConsent()) {
                        navigator.push(QualaVikDetailsScreen())
                    } else isLoading = false
                }
            })
    }
}
