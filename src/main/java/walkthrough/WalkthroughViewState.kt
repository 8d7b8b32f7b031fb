/*
 * Bundles walkthrough pages with back-button state and two continue-button states, the second used
 * on the final page.
 */
package walkthrough

import designsystem.simplebutton.SimpleButtonState
import walkthrough2.WalkthroughPageState

data class WalkthroughViewState(
    val pages: List<WalkthroughPageState>,
    val backButton: SimpleButtonState,
    val continueButton: SimpleButtonState,
    val lastStepContinueButtonState: SimpleButtonState
)
