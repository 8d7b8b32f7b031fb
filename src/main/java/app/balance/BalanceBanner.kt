/*
 * Renders one balance row from a BalanceBannerState: a rounded, elevated surface with an icon box
 * on the left, then a title with either a badge or a subtitle under it, and the value text at the
 * end. The highlighted flag swaps the surface and icon-box colours and overrides the value colour.
 * When onClick is given, the whole surface becomes clickable. The state is only read, so callers
 * build a new one, for example through the BalanceBannerState factories, to change what is shown.
 */
package app.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import dimens.AppDimens as Dimensions
import app.designsystem.feedbacktag.FeedbackTag
import app.designsystem.foundation.AppTheme
import game.playerdrop.rememberVectorPainter as rememberTintedVectorPainter
import app.theme3.ColorPalette
import app.ui.drawing.AppShapes

@Composable
internal fun BalanceBanner(
    modifier: Modifier = Modifier,
    state: BalanceBannerState,
    highlighted: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // A highlighted banner uses surfaceHighlight for the surface while the icon box below takes
    // surfaceContainer; otherwise the surface is neutral and surfaceHighlight moves into the icon
    // box.
    val themeColor = if (highlighted) {
        AppTheme.colors.surfaceHighlight
    } else {
        AppTheme.colors.neutral
    }
    val background = if (highlighted) {
        AppTheme.colors.surfaceContainer.color
    } else {
        AppTheme.colors.surfaceHighlight.color
    }
    // The cases are checked in order, so highlight wins over the value sign. A highlighted banner
    // with hasPositiveValue false still uses primary, a plain banner with a positive value uses
    // deepTone, and a plain non-positive one gets neutral's onExtraColor, since themeColor is
    // neutral whenever highlighted is false.
    val valueColor = when {
        highlighted -> AppTheme.colors.primary.color
        state.hasPositiveValue -> ColorPalette.SecondaryColors.deepTone
        else -> themeColor.onExtraColor
    }
    // With a null onClick the clickable modifier is still added but disabled, so the surface takes
    // no clicks.
    Surface(
        modifier = modifier.clickable(enabled = onClick != null) { onClick?.invoke() },
        shape = AppShapes.banner,
        color = themeColor.color,
        elevation = Dimensions.Elevation.Card.value,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .clip(AppShapes.medium)
                    .height(Dimensions.iconBoxHeight)
                    .width(Dimensions.iconBoxWidth)
                    .background(background),
                contentAlignment = Alignment.Center,
            ) {
                // Image returns Unit, so this let block yields a non-null result and the elvis
                // branch runs only when imageRes is null; with both imageRes and icon null the box
                // stays empty. Drawable images are drawn untinted with Fit scaling, while icon
                // vectors are tinted with primary.
                state.imageRes?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier.size(Dimensions.imageSize),
                        contentScale = ContentScale.Fit,
                    )
                } ?: state.icon?.let {
                    Image(
                        painter =
                            rememberTintedVectorPainter(
                                image = ImageVector.vectorResource(id = it),
                                tintColor = AppTheme.colors.primary.color,
                            ),
                        contentDescription = null,
                        modifier = Modifier.size(Dimensions.imageSize),
                    )
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimensions.contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.width(Dimensions.leadingSpacing))
                // weight(1f) gives the text column all the width left over after the value text,
                // which keeps the value against the trailing spacer.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = state.title,
                        style = AppTheme.typography.titleSmall,
                    )
                    state.badgeText?.let {
                        Spacer(modifier = Modifier.height(Dimensions.badgeSpacing))
                        FeedbackTag(text = it, style = state.badgeStyle)
                    } ?: run {
                        // This branch is reached when badgeText is null, and it draws the subtitle
                        // only when that is neither null nor empty, so the default empty subtitle
                        // draws nothing.
                        if (!state.subtitle.isNullOrEmpty()) {
                            Text(
                                text = state.subtitle,
                                style = AppTheme.typography.bodySmall,
                            )
                        }
                    }
                }
                Text(
                    text = state.value,
                    color = valueColor,
                    style = AppTheme.typography.titleLarge,
                )
                Spacer(modifier = Modifier.width(Dimensions.contentPadding))
            }
        }
    }
}
