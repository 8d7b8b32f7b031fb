package takeawaywalkthrough

import androidx.compose.runtime.Composable
import walkthrough.WalkthroughView
import walkthrough.WalkthroughViewState

/**
 * The take-away walkthrough: back declines it, the last page's button closes it. While
 * [noMoreHints] is set its buttons hold still.
 */
@Composable
fun GameStage(
    screenState: WalkthroughViewState,
    noMoreHints: Boolean,
    onCloseAction: () -> Unit,
    onDeclineAction: () -> Unit,
) {
    WalkthroughView(
        state = screenState,
        isLoading = noMoreHints,
        onBackButtonClick = onDeclineAction,
        onLastEndButtonClick = onCloseAction,
    )
}
