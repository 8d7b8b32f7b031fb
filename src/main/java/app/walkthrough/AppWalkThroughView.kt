/*
 * Adapts AppWalkThroughState to the shared WalkthroughView, wiring the back button to onExit and
 * passing loading state and the last-step callback unchanged.
 */
package app.walkthrough

import androidx.compose.runtime.Composable
import walkthrough.WalkthroughView

@Composable
fun AppWalkThroughView(
    state: AppWalkThroughState,
    isLoading: Boolean,
    onExit: () -> Unit,
    onLastEndButtonClick: () -> Unit
) {
    WalkthroughView(
        state = state.walkThroughState,
        isLoading = isLoading,
        onBackButtonClick = onExit,
        onLastEndButtonClick = onLastEndButtonClick
    )
}
