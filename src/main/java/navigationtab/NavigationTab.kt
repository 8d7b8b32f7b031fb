package navigationtab

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

/** A tab of the main screen; the bottom bar draws its items itself, so a tab's options are only its key. */
interface NavigationTab : Tab {
    override val options: TabOptions
        @Composable get() = TabOptions(index = 0u, title = key)
}
