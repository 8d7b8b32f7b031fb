/*
 * Renders the screen shown after a club sign-up succeeds, built entirely from one
 * ClubSuccessViewState passed down from ClubSuccessView. ClubSuccessView stacks two layers in a
 * Box: ClubWelcomeViewCard, a scrollable header image with a coloured banner and an overlapping
 * ClubCard, and ClubWelcomeViewBottomButtons, pinned to the bottom and drawn above it. ClubCard
 * shows the title, description, an optional coupon row and a link to the club URL. Button clicks
 * are not handled here and are only forwarded to the two callbacks.
 */
package app.presentation.clubs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import hyperlink.HyperlinkAction
import hyperlink.HyperlinkText
import app.designsystem.foundation.AppTheme
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import app.theme3.ColorPalette
import app.theme3.ThemeColor
import app.theme4.Typography as AppTypography
import pt.bravitra.app.R
import dimens.AppDimens

/**
 * Card padding and contents read their colours from the same surfaceContainer pair, so text always
 * uses the onColor that matches the card background.
 */
@Composable
private fun ClubCard(club: ClubSuccessViewState) {
    val cardColors = AppTheme.colors.surfaceContainer

    Card(
        modifier = Modifier
            .padding(start = AppDimens.contentPadding, top = AppDimens.cardTopPadding, end = AppDimens.contentPadding),
        backgroundColor = cardColors.color,
        elevation = AppDimens.Elevation.Card.value
    ) {
        Column(
            modifier = Modifier.padding(AppDimens.cardPadding)
        ) {
            Text(
                text = club.title,
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.emphasisMedium,
                color = cardColors.onColor,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(AppDimens.contentPadding))

            Text(
                text = club.description,
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.captionMedium,
                color = cardColors.onColor,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))

            // The coupon row and its top divider appear only when both name and value are set, and
            // both are passed on as non-null. With either missing, only the single divider below
            // separates the description from the link.
            if (club.couponName != null && club.couponValue != null) {
                Divider(thickness = AppDimens.dividerThickness)
                CouponValueRow(
                    name = club.couponName,
                    value = club.couponValue,
                    icon = club.couponIcon,
                    color = cardColors
                )
            }

            Divider(thickness = AppDimens.dividerThickness)

            Spacer(modifier = Modifier.height(AppDimens.sectionSpacing))

            // The full sentence comes from a string resource, while the map links the literal
            // phrase "nosso site" to club.url.
            HyperlinkText(
                modifier = Modifier.fillMaxWidth(),
                fullText = stringResource(R.string.club_success_site_text),
                fontWeight = FontWeight.Black,
                hyperLinks = mapOf("nosso site" to HyperlinkAction.URL(club.url)),
                style = AppTypography.bodyMedium,
                color = cardColors.onColor,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * The caller supplies all data and both click handlers, and the screen keeps no state of its own
 * apart from the scroll position remembered in ClubWelcomeViewCard.
 */
@Composable
fun ClubSuccessView(
    clubSuccessViewState: ClubSuccessViewState,
    onHomePageClick: () -> Unit,
    onCheckDataClick: () -> Unit
) {
    AppTheme {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = AppTheme.colors.surface.color
        ) {
            // Box draws later children on top, so the buttons declared second cover any scrolled
            // content beneath them.
            Box {
                ClubWelcomeViewCard(clubSuccessViewState = clubSuccessViewState)
                // Buttons stay pinned to the bottom, over the scrollable content
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    ClubWelcomeViewBottomButtons(
                        onHomePageClick = onHomePageClick,
                        onCheckDataClick = onCheckDataClick
                    )
                }
            }
        }
    }
}

/**
 * The buttons are stacked full width, primary above tertiary, with buttonSpacing between them.
 */
@Composable
fun ClubWelcomeViewBottomButtons(onHomePageClick: () -> Unit, onCheckDataClick: () -> Unit) {
    // Padding comes before background in the chain, so the gradient is drawn only inside the
    // padded area. It runs from a fully transparent surface colour at the top to the opaque
    // surface colour at the bottom, letting content fade out behind the buttons.
    Column(
        modifier = Modifier
            .padding(AppDimens.contentPadding)
            .background(
                Brush.verticalGradient(
                    listOf(AppTheme.colors.surface.color.copy(alpha = 0f), AppTheme.colors.surface.color)
                )
            ),
        verticalArrangement = Arrangement.Bottom
    ) {
        SimpleButton(
            modifier = Modifier.fillMaxWidth(),
            state = SimpleButtonState(
                title = stringResource(R.string.club_success_home_page),
            ),
            onClick = onHomePageClick,
            style = SimpleButtonStyle.Primary
        )
        Spacer(modifier = Modifier.height(AppDimens.buttonSpacing))
        SimpleButton(
            modifier = Modifier.fillMaxWidth(),
            state = SimpleButtonState(
                title = stringResource(R.string.club_success_check_data),
            ),
            onClick = onCheckDataClick,
            style = SimpleButtonStyle.Tertiary
        )
    }
}


/**
 * Image and banner form one column, and ClubCard is a second child of the same Box, so both start
 * at its top-left corner.
 */
@Composable
fun ClubWelcomeViewCard(
    clubSuccessViewState: ClubSuccessViewState
) {
    // Padding placed after verticalScroll becomes part of the scrolled content, which adds
    // bottomPadding of empty space after the card at the end of the scroll.
    Box(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = AppDimens.bottomPadding)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // FillWidth scales the image to the screen width, so its height follows the image's
            // aspect ratio and changes where the banner begins.
            AsyncImage(
                model = clubSuccessViewState.imageUrl,
                contentDescription = stringResource(R.string.club_success_image_description),
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillWidth
            )
            // This empty strip exists only to paint the state's backgroundColor for bannerHeight
            // below the image.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppDimens.bannerHeight)
                    .background(clubSuccessViewState.backgroundColor)
            )
        }
        // The card overlaps the header image
        ClubCard(clubSuccessViewState)
    }
}


/**
 * The icon parameter is a drawable resource ID that painterResource loads. The name stays at its
 * natural width on the left and the icon stays at the right.
 */
@Composable
private fun CouponValueRow(
    name: String,
    value: String,
    icon: Int,
    color: ThemeColor
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppDimens.contentPadding, bottom = AppDimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = name,
            color = color.onColor,
            textAlign = TextAlign.Start,
            style = AppTypography.bodyLarge
        )
        // weight(1f) gives the value all width left after the name and icon, so SpaceBetween has
        // no spare space to distribute and the value text sits just after the name.
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .padding(start = AppDimens.contentPadding, end = AppDimens.contentPadding),
            color = color.onColor,
            textAlign = TextAlign.Start,
            style = AppTypography.labelLarge
        )
        // The icon is drawn as a square whose side is the sectionSpacing dimension.
        Image(
            painter = painterResource(icon),
            contentDescription = "Club Icon",
            modifier = Modifier.size(AppDimens.sectionSpacing)
        )
    }
}
