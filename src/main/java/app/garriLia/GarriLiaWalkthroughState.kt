/*
 * Describes a three-page walkthrough and its optional bottom sheet, built once from string and
 * drawable resources.
 */
package app.garriLia

import app.designsystem.bottomsheet.BottomSheetState
import pt.bravitra.app.R
import designsystem.simplebutton.SimpleButtonState
import resources.ResourcesProvider
import walkthrough.WalkthroughViewState
import walkthrough2.WalkthroughPageState

data class GarriLiaWalkthroughState(
    val walkthroughViewState: WalkthroughViewState,
    val bottomSheetState: BottomSheetState?,
) {

    companion object {

        /**
         * The pages hold raw resource ids, while the button titles are resolved to text here
         * through the resources provider, so the button text is fixed at the moment this state is
         * built.
         */
        fun fromResourcesProvider(resourcesProvider: ResourcesProvider): GarriLiaWalkthroughState {
            val list = listOf(
                WalkthroughPageState(
                    R.string.glory_game_walkthrough_image_title,
                    R.string.glory_game_walkthrough_image_description,
                    R.drawable.gloryg_walkthrough_step_1
                ),
                WalkthroughPageState(
                    R.string.glory_game_walkthrough_image_title_2,
                    R.string.glory_game_walkthrough_image_description_2,
                    R.drawable.gloryg_walkthrough_step_2
                ),
                WalkthroughPageState(
                    R.string.glory_game_walkthrough_image_title_3,
                    R.string.glory_game_walkthrough_image_description_3,
                    R.drawable.gloryg_walkthrough_step_3
                ),
            )

            // Three buttons are set up. Continue reads the ok string, and both the last-step
            // continue button and the back button read the cancel string. No bottom sheet is shown
            // at first, so bottomSheetState starts as null.
            return GarriLiaWalkthroughState(
                walkthroughViewState = WalkthroughViewState(
                    pages = list,
                    continueButton = SimpleButtonState(title = resourcesProvider.getString(R.string.ok)),
                    lastStepContinueButtonState = SimpleButtonState(title = resourcesProvider.getString(R.string.cancel)),
                    backButton = SimpleButtonState(title = resourcesProvider.getString(R.string.cancel)),
                ),
                bottomSheetState = null
            )
        }
    }
}
