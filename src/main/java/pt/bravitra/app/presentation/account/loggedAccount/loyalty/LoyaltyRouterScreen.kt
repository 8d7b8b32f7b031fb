/*
 * Picks which loyalty screen to show by fetching the user's loyalty card once when this screen is
 * composed. A successful fetch of a primary MelneRia card starts the activity's flow and pops this
 * screen. Other successful fetches replace this screen with the pending or intro screen, based on
 * the card's status. Any other result only pops it. The screen draws nothing of its own, so it
 * stays on the stack only until the fetch finishes.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import app.loyalty2.LoyaltyCardFetcher
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.intro.LoyaltyIntroScreen
import pt.bravitra.app.presentation.account.loggedAccount.loyalty.pending.LoyaltyPendingScreen
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import core.result.Result

@Parcelize
class LoyaltyRouterScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        // The cast throws a ClassCastException if this screen is hosted by any activity other than
        // MainActivity.
        val currentActivity = LocalContext.current as MainActivity
        val navigator = LocalNavigator.currentOrThrow

        val loyaltyCardFetcher = getScreenModel<LoyaltyCardFetcher>()

        // Routes to the card, the pending screen or the intro screen depending on the loyalty card
        LaunchedEffect(loyaltyCardFetcher) {
            when (val result = loyaltyCardFetcher.fetchCards()) {
                is Result.Success -> {
                    val loyaltyCard = result.value
                    // Both conditions must hold; a non-primary MelneRia card falls through to the
                    // status check.
                    if (loyaltyCard.type == LoyaltyCard.Type.MelneRia && loyaltyCard.isPrimary) {
                        currentActivity.startFlow()
                        navigator.pop()
                    } else {
                        if (loyaltyCard.melneRiaStatus == LoyaltyCard.MelneRiaStatus.Pending) {
                            // Replace, rather than push, takes the router off the back stack, so
                            // going back from the next screen skips it.
                            navigator.replace(LoyaltyPendingScreen())
                        } else {
                            navigator.replace(LoyaltyIntroScreen())
                        }
                    }
                }

                else -> {
                    // Every result that is not a success closes the router without showing any
                    // message.
                    navigator.pop()
                }
            }
        }
    }
}
