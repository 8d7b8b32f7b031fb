/*
 * Shows the pending loyalty view as a navigable screen and wires its two actions to the navigator.
 * Back pops at once; continue runs card validation in a coroutine and pops only on success, so on
 * failure the user stays on this screen.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty.pending

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import loyalty.LoyaltyPendingView
import loyalty.LoyaltyPendingViewModel
import pt.bravitra.app.presentation.base.BraviTraScreen

@Parcelize
class LoyaltyPendingScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        val viewModel = getScreenModel<LoyaltyPendingViewModel>()
        val navigator = LocalNavigator.currentOrThrow

        // Tied to this composition, so a validation still running is cancelled if the screen
        // leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // Recomposes the view each time the view model's state emits.
        val state by viewModel.state.collectAsState()

        LoyaltyPendingView(
            state = state,
            onBack = {
                navigator.pop()
            },
            onContinue = {
                coroutineScope.launch {
                    // Leave the screen only once the card has been validated
                    if (viewModel.validateCard()) {
                        navigator.pop()
                    }
                }
            }
        )
    }

}
