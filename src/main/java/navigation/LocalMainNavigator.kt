package navigation

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator

/** The main activity's navigator, above the tabs: what it pushes covers the whole screen. */
object LocalMainNavigator {
    val current: Navigator
        @Composable get() = LocalRootNavigator.current
}
