/*
 * Draws nothing itself: on first composition it asks the router for a destination, then swaps
 * itself for the walkthrough or details screen, or pops off the stack.
 */
package pt.bravitra.app.presentation.qualaVik.router

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.qualaVik.details.QualaVikDetailsScreen
import pt.bravitra.app.presentation.qualaVik.walkthrough.QualaVikWalkthroughScreen

@Parcelize
class QualaVikRouterScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        val viewModel = getScreenModel<QualaVikRouter>()
        val navigator = LocalNavigator.currentOrThrow

        // The Unit key runs the lookup once when the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            when (viewModel.resolveDestination()) {
                // Replace rather than push keeps this routing screen out of the back stack.
                QualaVikRouter.Destination.Intro -> navigator.replace(QualaVikWalkthroughScreen())
                QualaVikRouter.Destination.Details -> navigator.replace(QualaVikDetailsScreen())
                QualaVikRouter.Destination.Close -> navigator.pop()
            }
        }
    }
}
