/*
 * Shows the QualaVik details view in a Voyager screen, using state from a Hilt-provided screen
 * model and drawing nothing until that state is non-null. Once state exists, a one-shot effect
 * waits and then asks the model to load details. Back pops the navigator, and info passes this
 * screen, the activity and the model's title to handleScreenAction.
 */
package pt.bravitra.app.presentation.qualaVik.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.main.MainActivity
import screenactions.handleScreenAction
import pririfen.QualaVikDetailsView
import pririfen.QualaVikViewModel

@Parcelize
class QualaVikDetailsScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        val qualaVikViewModel = getScreenModel<QualaVikViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        // The screen must be hosted in MainActivity, because any other context makes this cast
        // throw ClassCastException.
        val activity = LocalContext.current as MainActivity
        val qualaVikDetailsState = qualaVikViewModel.getDetailsState()
            .collectAsState().value
        if (qualaVikDetailsState != null) {
            // Keyed on Unit, the effect starts once when this branch enters composition and does
            // not restart on later state changes; it is cancelled if the state turns null and the
            // branch leaves composition.
            LaunchedEffect(key1 = Unit) {
                // Short pause before the details are loaded
                delay(750)
                qualaVikViewModel.loadDetails()
            }
            QualaVikDetailsView(
                state = qualaVikDetailsState,
                onBackAction = { navigator.pop() },
                onInfoAction = {
                    handleScreenAction(
                        this,
                        activity,
                        qualaVikViewModel.title,
                    )
                },
            )
        }
    }

    companion object
}
