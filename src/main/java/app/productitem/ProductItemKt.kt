/*
 * Draws a product card in Jetpack Compose from a ProductItemState. ProductItem stacks layers in a
 * Box: a column with the image, name, price and a price note, then a promotion badge at top start,
 * a new-product badge or brand logo at top end, and an action control at bottom end. The enabled
 * flag goes only to the shimmer visibility of the image, name and price. All callbacks are
 * optional, and which action control appears depends on both state.action and which callbacks are
 * supplied.
 */
package app.productitem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme3.ColorPalette
import app.theme3.ThemeColor
import app.designsystem.components.InfoBadge
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import app.ui.drawing.AppShapes
import app.designsystem.shimmer.ShimmerBounds
import app.designsystem.shimmer.rememberShimmer
import app.designsystem.shimmer.rememberShimmerVisibility
import app.designsystem.shimmer.shimmer
import app.theme4.Typography
import app.quantitypicker.QuantityPicker
import app.di2.Drawables
import coil.compose.AsyncImage
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import presentation.designsystem.components.quantitypicker.QuantityPickerState.QuantityPickerSize

/**
 * Places the brand logo in the top-end corner of the card's Box; the null content description
 * makes accessibility services skip it.
 */
@Composable
private fun BoxScope.BrandImage(state: ProductItemState) {
    AsyncImage(
        model = state.brandLogoUrl,
        contentDescription = null,
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(AppDimens.itemSpacing),
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun ImageTitlePriceAndNote(
    state: ProductItemState,
    themeColor: ThemeColor,
    enabled: Boolean,
) {
    // Computed once, outside the Column, so the image, name and price all share the same
    // visibility.
    val shimmerVisibility = rememberShimmerVisibility(enabled)
    Column(
        modifier = Modifier
            .padding(
                start = AppDimens.contentPadding,
                top = AppDimens.contentTopPadding,
                end = AppDimens.contentPadding,
                bottom = AppDimens.contentPadding,
            )
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        // The same shimmer instance is passed to all three shimmered elements below.
        val shimmer = rememberShimmer(ShimmerBounds.Component)
        // The image takes 60% of the column's height and its width is made equal to that height,
        // so a 200 dp column gives a 120 by 120 dp image. It is centred even though the rest of
        // the column is start-aligned, and the placeholder shows until the URL loads.
        AsyncImage(
            model = state.imageUrl,
            contentDescription = state.name,
            modifier = Modifier
                .fillMaxHeight(0.6f)
                .aspectRatio(1f, matchHeightConstraintsFirst = true)
                .shimmer(shimmerVisibility, shimmer)
                .align(Alignment.CenterHorizontally),
            placeholder = painterResource(Drawables.productImagePlaceholder),
        )
        // The appended newline makes a one-line name still take two lines, so cards with short and
        // long names keep the same layout; longer names are cut at two lines with an ellipsis.
        Text(
            text = state.name + "\n",
            modifier = Modifier.shimmer(shimmerVisibility, shimmer),
            color = themeColor.onColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Typography.bodyLarge,
        )
        // Keeps a fixed minimum gap above the price even when the weighted spacer below shrinks to
        // nothing.
        Spacer(
            modifier = Modifier.height(AppDimens.itemSpacing)
        )
        // Takes all leftover height, pushing the price and the line under it to the bottom of the
        // column.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        Text(
            text = state.price,
            modifier = Modifier.shimmer(shimmerVisibility, shimmer),
            color = themeColor.onColor,
            style = Typography.labelLarge,
        )
        // Only one line follows the price: the lower-price note replaces the measure unit and is
        // never shown alongside it.
        if (state.productHasLowerPrice) {
            ProductHasLowerPriceNote(state = state)
        } else {
            Text(
                text = state.measureUnit,
                color = themeColor.onExtraColor,
                textDecoration = TextDecoration.None,
                style = Typography.bodyLarge,
            )
        }
    }
}

@Composable
private fun BoxScope.NewProductImage() {
    Image(
        painter = painterResource(Drawables.newProductBadge),
        contentDescription = null,
        modifier = Modifier
            .padding(AppDimens.itemSpacing)
            .align(Alignment.TopEnd)
            .height(AppDimens.newBadgeHeight)
            .width(AppDimens.newBadgeWidth),
    )
}

@Composable
private fun ProductHasLowerPriceNote(state: ProductItemState) {
    // The row spans only 70% of the width, leaving the end of the bottom edge for the action
    // control that ProductItem overlays at BottomEnd.
    Row(
        modifier = Modifier.fillMaxWidth(
            fraction = 0.7f,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(Drawables.lowerPriceIcon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(ColorPalette.background),
        )
        // A null message becomes empty text, so the icon still shows on its own. Both icon and
        // text use the palette background colour rather than themeColor.
        Text(
            text = state.productLowerPriceMessage.orEmpty(),
            color = ColorPalette.background,
            style = Typography.captionMedium.copy(lineHeight = 12.sp),
        )
    }
}

@Composable
fun ProductItem(
    modifier: Modifier = Modifier,
    state: ProductItemState,
    themeColor: ThemeColor = AppTheme.colors.surface,
    enabled: Boolean = false,
    quantityPickerSize: QuantityPickerSize = QuantityPickerSize.SmallMaxWidthWhenExpanded,
    onClick: (() -> Unit)? = null,
    onIncrement: (() -> Unit)? = null,
    onDecrement: (() -> Unit)? = null,
) {
    // The surface is clickable even when onClick is null, so it still reacts to taps but invokes
    // nothing.
    Surface(
        modifier = modifier
            .clickable(
                onClick = { onClick?.invoke() },
            ),
        shape = AppShapes.item,
        color = themeColor.color,
        elevation = AppDimens.Elevation.Level.Card.elevation,
    ) {
        // Box children are drawn in order, so the badges and action control added after the column
        // sit on top of it.
        Box {
            ImageTitlePriceAndNote(
                state = state,
                themeColor = themeColor,
                enabled = enabled,
            )
            PromotionBadge(
                state = state,
            )
            // The new-product badge and the brand logo both use the top-end corner, so only one of
            // them is drawn.
            if (state.isNew) {
                NewProductImage()
            } else {
                BrandImage(
                    state = state,
                )
            }
            // ADD_TO_CART shows the picker only when both callbacks are present; if either is
            // missing, or the action is neither value, no control is drawn.
            if (state.action == ProductItemState.Action.ADD_TO_CART
                && onIncrement != null
                && onDecrement != null
            ) {
                QuantityPicker(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    state = state.quantityPickerState,
                    quantityPickerSize = quantityPickerSize,
                    onAddAction = onIncrement,
                    onMinusAction = onDecrement,
                )
            } else if (state.action == ProductItemState.Action.PRODUCT_DETAIL) {
                // Sized from quantityPickerSize and given the picker's plus-button corners, so it
                // takes the same space and shape as the picker. Tapping it calls the same onClick
                // as the card.
                SimpleButton(
                    modifier = Modifier
                        .width(quantityPickerSize.width)
                        .height(quantityPickerSize.height)
                        .align(Alignment.BottomEnd),
                    state = SimpleButtonState(
                        icon = Drawables.productDetailIcon,
                        roundedCorners = state.quantityPickerState.plusButtonCorners,
                    ),
                    style = SimpleButtonStyle.Primary,
                    onClick = {
                        onClick?.invoke()
                    },
                )
            }
        }
    }
}

@Composable
private fun BoxScope.PromotionBadge(
    state: ProductItemState,
) {
    Column(
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(AppDimens.badgePadding),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null or empty badge URL leaves the column empty.
        state.badgeUrl?.let { badgeUrl ->
            if (badgeUrl.isNotEmpty()) {
                InfoBadge(badgeUrl = badgeUrl)
            }
        }
    }
}
