/*
 * Draws a raised banner that summarises a points balance. It shows a header with the title,
 * subtitle and current value, then a progress section built from the nested step state, then a
 * link button at the bottom. All texts and progress data come from one ProgressBalanceBannerState,
 * so these composables hold no state of their own and redraw only when a new state is passed in.
 */
package app.presentation.progressbalance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import dimens.AppDimens
import app.presentation.linkbutton.LinkButton
import app.presentation.linkbutton.LinkButtonState
import app.di2.Drawables
import app.ui.drawing.AppShapes
import app.designsystem.foundation.AppTheme

/**
 * The caller's modifier goes to the outer Surface only, and the inner layout starts from a fresh
 * Modifier, so caller sizing or padding is not applied twice. onClick is handed to the link button
 * alone, so the rest of the banner does not take taps.
 */
@Composable
fun ProgressBalanceBanner(
    modifier: Modifier = Modifier,
    state: ProgressBalanceBannerState,
    onClick: (() -> Unit)? = null
) {
    Surface(
        modifier = modifier,
        shape = AppShapes.bannerShape(),
        color = AppTheme.colors.neutral.color,
        elevation = AppDimens.Elevation.Level.Raised.value()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.contentPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UpperInfo(state = state)

            Spacer(modifier = Modifier.height(AppDimens.sectionSpacing()))

            progressBarWithStepIndicators(state = state.progressBarWithStepIndicatorsState)

            Spacer(modifier = Modifier.height(AppDimens.sectionSpacing()))

            LinkButton(
                modifier = Modifier,
                state = LinkButtonState(
                    title = state.linkButtonText,
                    icon = Drawables.linkButtonIcon,
                ),
                onClick = onClick
            )
        }
    }
}

/**
 * In this header row the weighted text column is measured after the value text. The value keeps
 * its natural width, and the title and subtitle get whatever width is left.
 */
@Composable
private fun UpperInfo(
    state: ProgressBalanceBannerState
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.title,
                color = AppTheme.colors.neutral.onColor,
                style = AppTheme.typography.titleMedium,
            )

            Text(
                text = state.subtitle,
                color = AppTheme.colors.neutral.onExtraColor,
                style = AppTheme.typography.captionLarge,
            )
        }

        Spacer(modifier = Modifier.width(AppDimens.contentPadding()))

        // The value uses the validation colour only when hasPositiveValue is true. A zero or
        // negative balance falls back to the same muted colour as the subtitle.
        Text(
            text = state.value,
            modifier = Modifier.padding(end = AppDimens.endPadding()),
            color = if (state.hasPositiveValue)
                AppTheme.colors.validation.color
            else
                AppTheme.colors.neutral.onExtraColor,
            style = AppTheme.typography.titleLarge,
            textAlign = TextAlign.Center
        )
    }
}
