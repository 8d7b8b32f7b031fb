/*
 * Shows a blocking bottom sheet that asks the user to choose a store, with a map image and choose
 * and cancel buttons wired to the caller's callbacks. The texts are read through a resources
 * provider and kept across recompositions.
 */
package presentation.dalmedex.pickstore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.designsystem.bottomsheet.BottomSheetFullButtons
import app.designsystem.bottomsheet.BottomSheetState
import providers.getResourcesProvider
import pt.bravitra.app.presentation.main.MainActivity
import app.di2.Drawables
import app.di2.StringRes

@Composable
fun CoachmarkPickStoreBlockingPrompt(
    isMainButtonEnabled: Boolean,
    onMainButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
) {
    val activity = LocalContext.current as MainActivity
    // Keyed on the activity, so the provider is rebuilt only when the hosting activity changes.
    val resourcesProvider = remember(activity) { getResourcesProvider(activity) }

    // Rebuilt only when resourcesProvider changes, so recompositions reuse the same strings and
    // image.
    val state: BottomSheetState =
        remember(resourcesProvider) {
            BottomSheetState(
                title = resourcesProvider.getString(StringRes.coachmarkPickStorePromptTitle),
                description = resourcesProvider.getString(StringRes.coachmarkPickStorePromptDescription),
                image = Drawables.coachmarkMap,
                negativeButtonTitle = resourcesProvider.getString(StringRes.coachmarkPickStorePromptCancel),
                positiveButtonTitle = resourcesProvider.getString(StringRes.coachmarkPickStorePromptChoose),
            )
        }

    // isMainButtonEnabled sets the whole sheet's visibility, and loading is always off. The
    // positive button calls onMainButtonClick and the negative one calls onDismissButtonClick.
    BottomSheetFullButtons(
        state = state,
        isVisible = isMainButtonEnabled,
        isLoading = false,
        onNegativeClick = onDismissButtonClick,
        onPositiveClick = onMainButtonClick,
    )
}
