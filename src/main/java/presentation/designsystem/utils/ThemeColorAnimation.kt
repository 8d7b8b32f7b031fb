/*
 * Animates each of the four colors of a ThemeColor on its own toward the target, all with the same
 * spec. It then puts the current animated values back together into a single ThemeColor state for
 * callers to read.
 */
package presentation.designsystem.utils

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.theme3.ThemeColor

/**
 * Kept at file level so the default parameter is the same spec instance on every recomposition.
 */
private val defaultSpec = spring<Color>()

@Composable
fun animateThemeColorAsState(
    targetValue: ThemeColor,
    animationSpec: AnimationSpec<Color> = defaultSpec
): State<ThemeColor> {
    val colorStart by animateColorAsState(
        targetValue = targetValue.color,
        animationSpec = animationSpec
    )

    val onColorStart by animateColorAsState(
        targetValue = targetValue.onColor,
        animationSpec = animationSpec
    )

    val onAuxiliaryColor by animateColorAsState(
        targetValue = targetValue.onAuxiliaryColor,
        animationSpec = animationSpec
    )

    val onExtraColor by animateColorAsState(
        targetValue = targetValue.onExtraColor,
        animationSpec = animationSpec
    )

    // Keyed on the four animated colors, so a new ThemeColor is built each time any one of them
    // changes during the animation. The derivedStateOf block captures plain Color values rather
    // than states, so each instance holds only that one snapshot.
    return remember(colorStart, onColorStart, onAuxiliaryColor, onExtraColor) {
        derivedStateOf {
            ThemeColor(
                color = colorStart,
                onColor = onColorStart,
                onAuxiliaryColor = onAuxiliaryColor,
                onExtraColor = onExtraColor
            )
        }
    }
}
