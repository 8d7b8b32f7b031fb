/*
 * Builds a loyalty introduction screen in Jetpack Compose: a scaffold with a back-enabled top bar,
 * a scrolling body and a main button pinned at the bottom. The screen holds no state of its own.
 * The caller passes the main button's mode and three click callbacks, and the screen forwards each
 * click unchanged. The body is a LazyColumn: a highlighted question block, a spacer, an info
 * paragraph, another spacer and a know-more card whose secondary button calls knowMoreAction.
 * Colors and text styles come from AppTheme, and each block pairs a background color with its
 * matching onColor text.
 */
package app.presentation.loyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import pt.bravitra.app.R
import app.avatar.TopBar
import app.designsystem.foundation.AppTheme
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import dimens.AppDimens

/**
 * mainButtonStateMode goes straight into the bottom button's SimpleButtonState, so the caller
 * decides that button's mode. The callbacks default to empty lambdas, so a caller can leave any of
 * them out and the matching click then does nothing.
 */
@Composable
fun LoyaltyIntroView(
    mainButtonStateMode: SimpleButtonState.Mode,
    topBarAction: () -> Unit = {},
    knowMoreAction: () -> Unit = {},
    mainButtonAction: () -> Unit = {},
) {
    // The main button sits in bottomBar rather than in the list, so it stays visible while the
    // body scrolls. Its background is applied before its padding, so the surface color also fills
    // the padded area around the button.
    Scaffold(
        topBar = {
            TopBar(
                title = stringResource(R.string.loyalty_intro_title),
                onBackClick = topBarAction,
            )
        },
        bottomBar = {
            SimpleButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface.color)
                    .padding(AppDimens.contentPadding),
                state = SimpleButtonState(
                    title = stringResource(R.string.loyalty_intro_main_button),
                    mode = mainButtonStateMode,
                ),
                onClick = mainButtonAction,
            )
        },
    ) {
        // The content lambda receives the scaffold's PaddingValues as it. Applying them stops the
        // list's first and last items from lying under the top bar and the bottom button.
        Surface(modifier = Modifier.padding(it)) {
            // The same surface pair gives the list's background and the info text's color, so the
            // text always matches the background it is drawn on.
            val color = AppTheme.colors.surface

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color.color),
            ) {
                // Items render in declaration order. The two spacer items create the section gaps
                // between the three content blocks.
                item { InitialQuestion() }
                item { Spacer(modifier = Modifier.height(AppDimens.sectionSpacing)) }
                item {
                    // The LazyColumn has no content padding of its own, so this Box supplies the
                    // info paragraph's horizontal and vertical insets.
                    Box(
                        modifier = Modifier.padding(
                            horizontal = AppDimens.contentPadding,
                            vertical = AppDimens.verticalPadding,
                        ),
                    ) {
                        Text(
                            text = stringResource(R.string.loyalty_intro_info),
                            modifier = Modifier.fillMaxWidth(),
                            color = color.onColor,
                            style = AppTheme.typography.bodySmall,
                        )
                    }
                }
                item { Spacer(modifier = Modifier.height(AppDimens.sectionSpacing)) }
                item { KnowMore(knowMoreAction) }
            }
        }
    }
}

/**
 * Uses surfaceHighlight instead of surface, so this block stands out against the surface-colored
 * list behind it.
 */
@Composable
private fun InitialQuestion() {
    val color = AppTheme.colors.surfaceHighlight
    val typography = AppTheme.typography

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color.color)
            .padding(AppDimens.contentPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.loyalty_intro_headline),
            modifier = Modifier.fillMaxWidth(),
            color = color.onColor,
            style = typography.titleMedium
        )

        Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))

        Text(
            text = stringResource(R.string.loyalty_intro_question_description),
            modifier = Modifier.fillMaxWidth(),
            color = color.onColor,
            style = typography.bodyLarge
        )
    }
}

/**
 * onClick is passed only to the secondary button at the bottom of this card.
 */
@Composable
private fun KnowMore(onClick: () -> Unit) {
    val color = AppTheme.colors.surface
    val typography = AppTheme.typography

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color.color)
            .padding(AppDimens.contentPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text column whatever width the fixed-size image leaves over.
            // Long text therefore wraps instead of pushing the image out of the row.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = stringResource(R.string.loyalty_know_more_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = color.onColor,
                    style = typography.titleMedium,
                )

                Spacer(modifier = Modifier.height(AppDimens.textSpacing))

                Text(
                    text = stringResource(R.string.loyalty_intro_headline),
                    modifier = Modifier.fillMaxWidth(),
                    color = color.onColor,
                    style = typography.bodyLarge,
                )
            }

            // The image keeps a fixed iconSize. The row's Top alignment keeps it level with the
            // title however many lines the text wraps to.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.loyalty_decoration),
                contentDescription = "decoration",
                modifier = Modifier.size(AppDimens.iconSize),
            )
        }

        Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))

        // This button is not given mainButtonStateMode, so its mode does not follow the bottom
        // button's mode.
        SimpleButton(
            modifier = Modifier.fillMaxWidth(),
            state = SimpleButtonState(
                title = stringResource(R.string.loyalty_know_more_button),
            ),
            style = SimpleButtonStyle.Secondary,
            onClick = onClick,
        )
    }
}
