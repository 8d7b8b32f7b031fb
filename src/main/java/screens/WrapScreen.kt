/*
 * Wraps a Voyager screen in another screen that draws a full-size surface, a back-arrow top bar
 * and then the inner screen's content. The inner screen is held as Parcelable, so the wrapper can
 * be parcelled along with it.
 */
package screens

import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.avatar.TopBar
import app.designsystem.foundation.AppTheme
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.Parcelize

/** [screen] as a page of its own, pushed over the tabs: a top bar whose back arrow closes it. */
fun wrapScreen(screen: Screen): Screen = WrappedScreen(screen as Parcelable)

@Parcelize
class WrappedScreen(private val screen: Parcelable) : Screen, Parcelable {
    // The key is the inner screen's, so the wrapper and the screen it wraps share one key.
    override val key: String get() = (screen as Screen).key

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.surface.color) {
            Column {
                TopBar(onBackClick = { navigator.pop() })
                (screen as Screen).Content()
            }
        }
    }
}
