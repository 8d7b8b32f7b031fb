/*
 * Shows the club home screen and opens the area that matches a tapped club card. The view model
 * supplies the UI state and looks up clubs by id. The screen only forwards back and card events,
 * and uses the navigator for back.
 */
package presentation.clubs.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.catalog.AgeCategory
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import pm.ClubHomeView
import pm.ClubHomeViewModel
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.clubs.baby.home.launchBabyHome
import pt.bravitra.app.presentation.clubs.wine.home.launchWineHome
import pt.bravitra.app.presentation.main.MainActivity

@Parcelize
class ClubHomeScreen : BraviTraScreen() {
    @Composable
    override fun Content() {
        // The cast throws if the screen is hosted outside MainActivity. The launch functions below
        // need that activity.
        val activity = LocalContext.current as MainActivity
        val viewModel = getScreenModel<ClubHomeViewModel>()
        // Recomposes each time the view model's uiState emits a new value.
        val viewState by viewModel.uiState.collectAsState()
        val navigator = LocalNavigator.currentOrThrow

        // A tapped card is resolved through findClub, and an unknown id returns early. Only Wine
        // and Baby clubs launch anything; every other category does nothing.
        ClubHomeView(
            state = viewState,
            onBackAction = { navigator.pop() },
            onCardClick = { clubId ->
                val club = viewModel.findClub(clubId) ?: return@ClubHomeView
                when (club.category) {
                    AgeCategory.Wine -> launchWineHome(activity, club.id)
                    AgeCategory.Baby -> launchBabyHome(activity, club.id)
                    else -> Unit
                }
            },
        )
    }
}
