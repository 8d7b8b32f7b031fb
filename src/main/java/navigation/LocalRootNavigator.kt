package navigation

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

/** The outermost navigator above the caller: what it pushes covers every nested navigator. */
object LocalRootNavigator {
    val current: Navigator
        @Composable get() = generateSequence(LocalNavigator.currentOrThrow) { it.parent }.last()
}
