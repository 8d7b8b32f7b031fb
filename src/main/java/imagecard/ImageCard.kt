/*
 * Renders a clickable card with an image loaded from the state's imageUrl above a content row
 * chosen by the state's variant. ImageCard draws the card surface, the image and the click
 * handling, then branches on the sealed ImageCardState to PrimaryCard or SecundaryCard, which lay
 * out the title, the supporting content and a button. The same onClick lambda is handed down, so
 * tapping the card or its button fires one callback. The card background comes from the themeColor
 * argument, while the text colours inside come from AppTheme.colors.primary.
 */
package imagecard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.feedbacktag.FeedbackTag
import app.designsystem.feedbacktag.FeedbackTagStyle
import app.designsystem.foundation.AppTheme
import app.presentation.linkbutton.LinkButton
import app.theme3.ThemeColor
import app.theme4.Typography
import app.ui.drawing.AppShapes as DrawingShapes
import pt.bravitra.app.R
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonStyle
import dimens.AppDimens
import coil.compose.AsyncImage

/**
 * clickable is chained after the caller's modifier, so the caller's size and padding apply first.
 * It is always enabled.
 */
@Composable
fun ImageCard(
    modifier: Modifier,
    state: ImageCardState,
    themeColor: ThemeColor,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier.clickable(
            enabled = true,
            onClick = onClick
        ),
        shape = DrawingShapes.card(),
        backgroundColor = themeColor.color,
        elevation = AppDimens.cardElevation()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // ContentScale.Crop scales the image to cover the full width, cropping any overflow
            // rather than leaving empty bands.
            AsyncImage(
                model = state.imageUrl,
                contentDescription = stringResource(R.string.image_contentDescription),
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
            // The when has no else branch because ImageCardState is sealed, so a new subclass will
            // not compile until it gets a branch here.
            when (state) {
                is ImageCardState.Primary -> {
                    PrimaryCard(state, onClick)
                }

                is ImageCardState.Secondary -> {
                    SecundaryCard(state, onClick)
                }
            }
        }
    }
}

@Composable
private fun PrimaryCard(state: ImageCardState.Primary, onClick: () -> Unit) {
    // The text colours come from the theme's primary colours, not from the themeColor passed to
    // ImageCard.
    val themeColor = AppTheme.colors.primary

    Row(
        modifier = Modifier.fillMaxWidth().padding(AppDimens.l),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text(
                text = state.title,
                color = themeColor.onColor,
                textAlign = TextAlign.Start,
                style = Typography.headlineLarge,
            )

            // Only the subtitle gets a background fill, drawn behind its own text bounds rather
            // than across the row.
            Text(
                text = state.subtitle,
                modifier = Modifier.background(themeColor.color),
                color = themeColor.onColor,
                textAlign = TextAlign.Start,
                style = Typography.bodyLarge
            )
        }

        // Takes the remaining width so the button sits at the end of the row
        Spacer(modifier = Modifier.weight(1f).height(AppDimens.l))

        // It reuses the card's onClick, so the button and the card body run the same action.
        SimpleButton(
            modifier = Modifier,
            state = state.buttonState,
            style = SimpleButtonStyle.PrimarySmall,
            onClick = onClick
        )
    }
}

@Composable
private fun SecundaryCard(state: ImageCardState.Secondary, onClick: () -> Unit) {
    val themeColor = AppTheme.colors.primary

    Row(
        modifier = Modifier.fillMaxWidth().padding(AppDimens.l),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {
        Column {
            Text(
                text = state.title,
                color = themeColor.onColor,
                textAlign = TextAlign.Start,
                style = Typography.headlineLarge
            )

            // SpaceBetween places the tag at the start and the link button at the end of the
            // full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                FeedbackTag(
                    modifier = Modifier,
                    text = state.feedbackTagText,
                    style = FeedbackTagStyle.Validation
                )

                LinkButton(
                    state = state.buttonState,
                    onClick = onClick
                )
            }
        }
    }
}
