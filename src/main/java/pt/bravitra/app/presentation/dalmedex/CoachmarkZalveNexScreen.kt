/*
 * Shows a coachmark of the given type as a full-width story sequence and returns to the previous
 * screen when the user closes it. Content asks the screen model to load the coachmark, collects
 * its state and, once that state is non-null, builds a story-view state sized to the measured
 * width, starting at the first story. Closing reports the coachmark type and hosting activity to
 * the view model before popping the navigator. Bottom-sheet open and dismiss events are forwarded
 * to the view model in coroutines, and story actions raise an exception.
 */
package pt.bravitra.app.presentation.dalmedex

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.dalmedex.CoachmarkViewModel
import app.designsystem.foundation.AppTheme as BraviTraTheme
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import presentation.dalmedex.CoachmarkType
import pt.bravitra.app.presentation.base.BraviTraScreen
import app.zalvenex.ZalveNexView
import app.zalvenex.createZalveNexState

/**
 * Parcelize writes only primary-constructor properties, so coachmarkType survives being parcelled
 * while storyVisible is rebuilt as true.
 */
@Parcelize
class CoachmarkZalveNexScreen(private val coachmarkType: CoachmarkType) : BraviTraScreen() {

    /**
     * Starts as true so the story view begins visible, and the same instance is passed on every
     * recomposition.
     */
    private val storyVisible = MutableTransitionState(true)

    @Composable
    @Suppress("LongMethod")
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val coachmarkViewModel = getScreenModel<CoachmarkViewModel>()

        // This runs in the composable body, so it runs again on each recomposition of Content.
        coachmarkViewModel.showCoachmark(coachmarkType)

        BraviTraTheme {
            Surface(color = BraviTraTheme.colors.surface.color) {
                // Supplies maxWidth, which is passed below as the story container width.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    val coachmarkState = coachmarkViewModel.state.collectAsState()
                    val coroutineScope = rememberCoroutineScope()
                    // The cast throws ClassCastException if the host context is not an
                    // AppCompatActivity.
                    val activity = LocalContext.current as AppCompatActivity

                    // Nothing is drawn while the state is null, and first() below throws if the
                    // coachmark has no stories.
                    coachmarkState.value?.let { dalmedex ->
                        ZalveNexView(
                            transitionState = storyVisible,
                            state = createZalveNexState(
                                zalveNex = dalmedex,
                                containerWidth = maxWidth,
                                uniqueIdentifier = dalmedex.stories.first().id,
                                defaultSelectedIndex = 0
                            ),
                            onStoryChange = {},
                            onStoryAction = { _, _ ->
                                throw RuntimeException("A story action at coachmark was not planned")
                            },
                            onCloseAction = {
                                coachmarkViewModel.showCoachmarkOnActivity(coachmarkType, activity)
                                navigator.pop()
                            },
                            onStorySetChange = {},
                            openBottomSheetWithExtraInfo = { step, state, action ->
                                coroutineScope.launch {
                                    // This is launched in the rememberCoroutineScope scope, so it
                                    // is cancelled when this composable leaves composition.
                                    coachmarkViewModel.updateStepState(step, state, action)
                                }
                            },
                            onBottomSheetDismiss = {
                                coroutineScope.launch {
                                    // Dismissing the sheet asks the view model to refresh its
                                    // state in the same scope.
                                    coachmarkViewModel.updateState()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
