/*
 * Creates a second Voyager navigator rooted at the hidden placeholder and exposes it to content
 * through LocalOnTopNavigator. The on-top host is composed only after content has pushed a screen
 * above the placeholder.
 */
package presentation.designsystem.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator

/**
 * This static local has no usable default, so reading it outside OnTopNavigator throws an
 * IllegalStateException from error().
 */
val LocalOnTopNavigator: ProvidableCompositionLocal<Navigator> =
    staticCompositionLocalOf { error("LocalOnTopNavigator not initialized") }

@Composable
fun OnTopNavigator(
    navigatorHost: @Composable (Navigator) -> Unit = { CurrentScreen() },
    content: @Composable (Navigator) -> Unit
) {
    Navigator(
        screen = HiddenOnTopScreen,
        onBackPressed = null
    ) { onTopNavigator ->
        CompositionLocalProvider(
            LocalOnTopNavigator provides onTopNavigator
        ) {
            // Content always receives the navigator, so it can push screens that make the host
            // appear.
            content(onTopNavigator)

            // The on-top layer is only drawn while a real screen sits above the hidden placeholder
            if (onTopNavigator.lastItem.key != HiddenOnTopScreen.key) {
                navigatorHost(onTopNavigator)
            }
        }
    }
}
