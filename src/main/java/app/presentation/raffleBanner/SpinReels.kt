/*
 * Renders a row of number reels inside an elevated card, with one fixed-size reel for each entry
 * in the state's numbers. All sizes, shapes and text styling come from the chosen SpinReelsStyle.
 * SpinReels builds the card and the inner row, then passes each number's text to Reel, which
 * animates whenever that text changes between recompositions.
 */
package app.presentation.raffleBanner

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import dimens.AppDimens
import app.designsystem.foundation.AppTheme

@Composable
fun SpinReels(
    modifier: Modifier = Modifier,
    state: SpinReelsState,
    style: SpinReelsStyle = SpinReelsStyle.Small
) {
    // The Surface draws the outer shaped, elevated card, and the padded Row inside it forms a
    // second inset panel with its own shape and shadow that holds the reels.
    Surface(
        modifier = modifier,
        shape = style.outerShape(),
        color = AppTheme.colors.surface.color,
        elevation = AppDimens.reelElevation()
    ) {
        // Shadow comes before background and clip so the inner panel casts a shadow in the inner
        // shape, and clip keeps the reels inside that shape; spacedBy puts an innerPadding gap
        // between neighbouring reels but none at the row's ends.
        Row(
            modifier = Modifier
                .padding(style.outerPadding())
                .shadow(
                    elevation = AppDimens.reelElevation(),
                    shape = style.innerShape()
                )
                .background(AppTheme.colors.surface.color)
                .clip(style.innerShape()),
            horizontalArrangement = Arrangement.spacedBy(style.innerPadding()),
            verticalAlignment = Alignment.Top
        ) {
            // Each value goes through toInt() and then toString(), so a reel shows only the
            // integer text; an empty list leaves the inner panel with no reels.
            state.numbers.forEach { value ->
                val number = value.toInt()
                Reel(
                    text = number.toString(),
                    style = style
                )
            }
        }
    }
}

/**
 * Declared on RowScope, so it can only be called inside a Row, as SpinReels does.
 */
@Composable
private fun RowScope.Reel(text: String, style: SpinReelsStyle) {
    Box(
        modifier = Modifier
            .height(style.reelHeight())
            .width(style.reelWidth())
            .background(AppTheme.colors.surfaceHighlight.color)
    ) {
        // AnimatedContent is keyed on the string, so a reel animates only when its text differs
        // from the last composition; old and new text both slide upward over 500 ms, the old
        // leaving at the top as the new enters from below.
        AnimatedContent(
            modifier = Modifier.fillMaxWidth(),
            targetState = text,
            transitionSpec = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Up,
                    animationSpec = tween(500)
                ) togetherWith
                        slideOutOfContainer(
                            towards = AnimatedContentTransitionScope.SlideDirection.Up,
                            animationSpec = tween(500)
                        )
            }
        ) {
            Box(contentAlignment = Alignment.Center) {
                // softWrap false and maxLines 1 keep a long number on one line inside the fixed
                // reel width instead of wrapping.
                Text(
                    text = it,
                    color = AppTheme.colors.surface.onColor,
                    style = style.textStyle(),
                    textAlign = TextAlign.Center,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}
