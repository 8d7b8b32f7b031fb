/*
 * Compose content for the activity's compose view. It is a themed, transparent surface holding a
 * navigator that opens on a coachmark prompt shown as a bottom sheet, with a hidden screen beneath
 * it. When the prompt closes and the navigator falls back to the hidden screen, the view model is
 * told and the compose container is hidden.
 */
package pt.bravitra.app.presentation.shoppinglist

import android.view.View
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.designsystem.bottomsheet.toBottomSheetScreen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import app.databinding.ShoppingListBinding
import presentation.designsystem.utils.HiddenOnTopScreen
import app.theme3.ColorPalette
import presentation.dalmedex.CoachmarkType
import pt.bravitra.app.presentation.dalmedex.prompt.CoachmarkPromptScreen
import app.designsystem.foundation.AppTheme

class InitViewsContentLambda(
    private val viewModel: ShoppingListViewModel,
    private val binding: ShoppingListBinding
) {
    @Composable
    operator fun invoke() = AppTheme {
        Surface(
            color = ColorPalette.transparent
        ) {
            // The last screen in the list is shown first; HiddenOnTopScreen sits under it so
            // closing the prompt pops back to it.
            Navigator(
                screens = listOf(
                    HiddenOnTopScreen,
                    CoachmarkPromptScreen(CoachmarkType.SHOPPING_LIST).toBottomSheetScreen()
                ),
                content = {
                    CurrentScreen()
                    // Once the coachmark prompt is closed, hide the compose container
                    LaunchedEffect(key1 = it.lastItem) {
                        // The effect runs again whenever the top screen changes, including once at
                        // start while the prompt is on top, when this check fails.
                        if (it.lastItem == HiddenOnTopScreen) {
                            viewModel.onCoachmarkDismissed()
                            binding.composeView.visibility = View.GONE
                        }
                    }
                }
            )
        }
    }
}
