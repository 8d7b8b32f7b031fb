/*
 * Holds Compose content lambdas for the main screen: one draws a full-screen Surface in the
 * palette background around the navigator provider, and one shows the tab navigator and reports
 * its items to MainActivity.
 */
package app.home2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.theme3.ColorPalette
import navigation.NavigatorProvider
import navigation.ScreenNavigator
import navigationui.TabNavigatorProvider
import pt.bravitra.app.presentation.main.MainActivity

object MainActivityComposables {

    val lambda1: @Composable () -> Unit = {
        NavigatorProvider()
    }

    val lambda2: @Composable (ScreenNavigator) -> Unit = {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = ColorPalette.background,
            content = lambda1
        )
    }

    val lambda3: @Composable (ScreenNavigator) -> Unit = { navigator ->
        TabNavigatorProvider(navigator = navigator)
        LaunchedEffect(key1 = navigator.lastActiveItemKey) {
            // Runs again whenever lastActiveItemKey changes, cancelling any earlier run and
            // emitting the current items.
            MainActivity.sharedTabsState.emit(navigator.items)
        }
    }
}
