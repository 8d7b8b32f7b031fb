package pt.bravitra.app.presentation.landing.walkthrough

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen
import app.walkthrough.AppWalkThroughView
import app.walkthrough.AppWalkThroughViewModel

/**
 * Parcelize lets this screen be saved and restored with the navigator's state.
 */
@Parcelize
class AppWalkthroughtScreen : BraviTraScreen() {

    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is shown outside a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val vm = getScreenModel<AppWalkThroughViewModel>()
        var isFirstInit = remember { mutableStateOf(false) }

        // Back and skip take the same path: vm.skip() runs before navigator.pop(), so a back press
        // counts as skipping.
        AppWalkThroughView(
            state = vm.state.collectAsState().value,
            isLoading = isFirstInit.value,
            onExit = {
                vm.skip()
                navigator.pop()
            },
            onLastEndButtonClick = {
                vm.skip()
                navigator.pop()
            },
        )
    }
}
