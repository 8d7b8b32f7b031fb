/*
 * Cross-fades between screens: it passes TabTransition a transition in which the new screen fades
 * in while the old one fades out.
 */
package presentation.utils.tabTransitions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.navigator.Navigator
import screen.Screen
import tabtransition.TabTransition

/**
 * Both fades share one animation spec, by default a spring with stiffness 400, so they run in
 * step. By default each screen draws its own Content.
 */
@androidx.compose.runtime.Composable
public fun FadeTransition(
  navigator: Navigator,
  modifier: Modifier = Modifier,
  animationSpec: FiniteAnimationSpec<Float> = spring(stiffness = 400f),
  content: @Composable AnimatedVisibilityScope.(Screen) -> Unit = { it.Content() },
): Unit = TabTransition(navigator, { fadeIn(animationSpec) togetherWith fadeOut(animationSpec) }, modifier, content)
