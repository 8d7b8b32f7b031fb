package intro

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.garriLia.GarriLiaWalkthroughViewModel
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import walkthrough.WalkthroughView

/** The level game's intro, for a user who has not joined it: how to play, in three pages; either button closes it. */
@Parcelize
class ScratchGameIntroScreen : AndroidScreen(), Parcelable {

    @Composable
    override fun Content() {
        val viewModel = getScreenModel<GarriLiaWalkthroughViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val state by viewModel.state.collectAsState()

        WalkthroughView(
            state = state.walkthroughViewState,
            isLoading = false,
            onBackButtonClick = { navigator.pop() },
            onLastEndButtonClick = { navigator.pop() },
        )
    }
}
