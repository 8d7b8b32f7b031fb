package app.home2

import androidx.compose.runtime.Composable
import navigationtab.NavigationTab

/**
 * Adds an optional composable to NavigationTab that implementers need not override.
 */
interface MainScreenTab : NavigationTab {

    // Shows nothing unless a tab overrides it.
    @Composable
    fun CustomFab() {
    }

}
