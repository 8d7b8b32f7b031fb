/*
 * Renders a compact, clickable product card in Compose from a ProductItemState. ProductItemSmall
 * wraps everything in a Surface that gets a primary-colored border only when selected, then stacks
 * three layers in a Box: the image, title and price row, a top-end corner image, and a bottom-end
 * action control. The row comes from ImageTitlePriceAndNote, which uses ProductImageAndBadges for
 * the picture and PriceInfo for the price text. One surface ThemeColor is passed down so text
 * colors match the card background.
 */
package app.productitem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.designsystem.components.InfoBadge
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.di2.Drawables
import app.quantitypicker.QuantityPicker
import app.theme3.ColorPalette
import app.theme3.ThemeColor
import coil.compose.AsyncImage
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import presentation.designsystem.components.quantitypicker.QuantityPickerState

/**
 * Lays out the card body left to right: a leading gap, the image box, a gap, and then a text
 * column. The column takes the remaining width through weight(1f), so a long name wraps instead of
 * pushing the image aside.
 */
@Composable
private fun ImageTitlePriceAndNote(
    state: ProductItemState,
    color: ThemeColor,
) = Row(verticalAlignment = Alignment.Top) {
    Spacer(modifier = Modifier.width(AppDimens.leadingSpacing))

    ProductImageAndBadges(state)

    Spacer(modifier = Modifier.width(AppDimens.spacing))

    Column(
        modifier = Modifier
            .weight(1f)
            .padding(vertical = AppDimens.verticalPadding)
            .padding(end = AppDimens.endPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = state.name,
            color = color.onColor,
            style = AppTheme.typography.bodyLarge,
        )
        Spacer(modifier = Modifier.height(AppDimens.spacing))
        PriceInfo(state, color)
    }
}

/**
 * Shows one of two layouts depending on productHasLowerPrice. When it is true, only the icon and
 * the lower-price message appear, and the price, unit and full price are not drawn at all.
 */
@Composable
private fun PriceInfo(
    state: ProductItemState,
    color: ThemeColor,
) {
    Row(
        verticalAlignment = Alignment.Bottom,
    ) {
        if (state.productHasLowerPrice) {
            Image(
                painter = painterResource(id = Drawables.ic_lower_price),
                contentDescription = "Lower price icon",
                modifier = Modifier,
                colorFilter = ColorFilter.tint(ColorPalette.background),
            )
            // A null message becomes empty text, so the icon still shows on its own.
            Text(
                text = state.productLowerPriceMessage ?: "",
                modifier = Modifier.alignByBaseline(),
                color = ColorPalette.background,
                style = AppTheme.typography.captionMedium,
            )
        } else {
            // Each Text uses alignByBaseline inside the Bottom-aligned Row, so the larger
            // titleMedium price and the smaller captions share one text baseline instead of lining
            // up by their bottom edges.
            Text(
                text = state.price,
                modifier = Modifier.alignByBaseline(),
                color = color.onColor,
                style = AppTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.width(AppDimens.priceUnitSpacing))

            Text(
                modifier = Modifier.alignByBaseline(),
                text = state.measureUnit,
                color = color.onColor,
                style = AppTheme.typography.captionMedium,
            )
            Spacer(modifier = Modifier.width(AppDimens.spacing))
            // The full price is always drawn struck through in onExtraColor, whatever its value
            // compared with price.
            Text(
                text = state.fullPrice,
                modifier = Modifier.alignByBaseline(),
                color = color.onExtraColor,
                style = AppTheme.typography.captionMedium.copy(textDecoration = TextDecoration.LineThrough),
            )
        }
    }
}

/**
 * The box has a fixed size with top padding. AsyncImage fills its width, and ContentScale.Fit
 * keeps the image's aspect ratio inside that space.
 */
@Composable
private fun ProductImageAndBadges(
    state: ProductItemState,
) = Box(
    modifier = Modifier
        .size(AppDimens.imageSize)
        .padding(top = AppDimens.verticalPadding),
    contentAlignment = Alignment.TopStart,
) {
    AsyncImage(
        model = state.imageUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Fit,
    )

    // The badge is declared after the image, so the Box paints it on top at the top-start corner.
    // A null badgeUrl is passed as an empty string.
    InfoBadge(
        badgeUrl = state.badgeUrl ?: "",
    )
}

/**
 * onAddClick and onRemoveClick must be non-null whenever state.action is ADD_TO_CART, because that
 * branch unwraps them with !!. For any other action they are never read.
 */
@Composable
fun ProductItemSmall(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    state: ProductItemState,
    onClick: () -> Unit,
    onAddClick: (() -> Unit)? = null,
    onRemoveClick: (() -> Unit)? = null,
) {
    val color = AppTheme.colors.surface
    // remember keeps the same Small size across recompositions. That size sets the picker and also
    // the width and height of the fallback button, so both controls take up the same space.
    val quantityPickerSize = remember { QuantityPickerState.QuantityPickerSize.Small }
    // The caller's modifier is applied first and then made full width and clickable, so a tap
    // anywhere on the card invokes onClick.
    val clickableModifier = modifier
        .fillMaxWidth()
        .clickable {
            onClick.invoke()
        }

    Surface(
        modifier = clickableModifier,
        shape = RoundedCornerShape(AppDimens.cornerRadius),
        color = color.color,
        border = if (selected) {
            BorderStroke(AppDimens.borderWidth, AppTheme.colors.primary.color)
        } else {
            null
        },
        elevation = 0.dp,
    ) {
        Box {
            ImageTitlePriceAndNote(state, color)

            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(AppDimens.spacing),
                contentAlignment = Alignment.TopEnd,
            ) {
                // isNew takes priority: the fixed "new" drawable replaces the brand logo, so a new
                // item never shows its corner image.
                if (state.isNew) {
                    Image(
                        painter = painterResource(
                            id = Drawables.ic_new,
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .height(AppDimens.badgeHeight)
                            .width(AppDimens.badgeWidth),
                    )
                } else {
                    AsyncImage(
                        model = state.brandLogoUrl,
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.TopEnd),
                        contentScale = ContentScale.Fit,
                    )
                }
            }

            // Pins the action control to the bottom-end corner, inset by borderWidth so it sits
            // inside the selection stroke.
            Box(
                modifier = Modifier
                    .padding(AppDimens.borderWidth)
                    .align(Alignment.BottomEnd),
            ) {
                if (state.action == ProductItemState.Action.ADD_TO_CART) {
                    QuantityPicker(
                        state = state.quantityPickerState,
                        quantityPickerSize = quantityPickerSize,
                        onAddAction = onAddClick!!,
                        onMinusAction = onRemoveClick!!,
                    )
                } else {
                    // For any other action, a single button of the picker's size is shown. It
                    // reuses plusButtonCorners so its rounding matches the picker's plus button,
                    // and it calls the same onClick as tapping the card.
                    SimpleButton(
                        modifier = Modifier
                            .width(quantityPickerSize.width)
                            .height(quantityPickerSize.height),
                        state = SimpleButtonState(
                            icon = Drawables.ic_product_action,
                            roundedCorners = state.quantityPickerState.plusButtonCorners,
                        ),
                        style = SimpleButtonStyle.SecondarySmall,
                        onClick = onClick,
                    )
                }
            }
        }
    }
}
