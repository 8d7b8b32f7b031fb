/*
 * Renders a product detail screen in Jetpack Compose from a ProductDetailState. A Scaffold with a
 * back-button top bar hosts a LazyColumn. Its first item is the product card, then one compact row
 * for each entry of the related list, and last the optional description. The card stacks, top to
 * bottom, an optional header, the square product image, the name beside a quantity picker, the
 * price row, an optional struck-through earlier price and an optional info card. None of these
 * composables keeps state except one remembered label, and every tap is passed up through the
 * caller's lambdas.
 */
package app.productdetail2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import app.productitem.ProductItemSmall
import app.productitem.ProductItemState
import app.quantitypicker.QuantityPicker
import app.pricing.PriceInfoLine
import app.infocard.InfoCardState
import app.infocard.InfoCard
import app.designsystem.components.InfoBadge
import dimens.AppDimens
import app.designsystem.foundation.AppTheme
import game.playerdrop.rememberVectorPainter as tintedVectorPainter
import app.avatar.TopBar
import app.theme3.ColorPalette.NeutralColors
import app.theme3.ThemeColor
import app.theme4.Typography
import app.productdetail.ProductDetailState
import app.di2.Drawables
import app.di2.StringRes
import coil.compose.AsyncImage
import presentation.designsystem.components.quantitypicker.QuantityPickerState.QuantityPickerSize

/**
 * Puts an optional badge at the start and the price label at the end. When badgeUrl is null only
 * the price is drawn, and it still sits at the end because the weighted spacer takes the free
 * width.
 */
@Composable
private fun TagsAndPrice(state: ProductDetailState) {
    Row(
        modifier = Modifier.Companion.fillMaxWidth(),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        state.badgeUrl?.let { badgeUrl ->
            InfoBadge(badgeUrl = badgeUrl)
            // Sits inside the let, so the gap after the badge exists only when a badge is drawn.
            Spacer(modifier = Modifier.Companion.width(AppDimens.badgeSpacing))
        }
        // Weight 1f gives this spacer all the width left after the badge and the price are
        // measured, which pushes the price to the end of the row.
        Spacer(modifier = Modifier.Companion.weight(1f))
        Text(
            text = state.priceLabel,
            style = Typography.titleLarge
        )
    }
}

/**
 * Fixed-height row with the expiration text at the start and an image at the end. It is only
 * called when state.hasBadge() is true, as the top view checks.
 */
@Composable
private fun ProductHeader(state: ProductDetailState) {
    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .height(AppDimens.headerHeight),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        Text(
            text = state.expirationText,
            style = Typography.captionMedium,
        )

        // isNew takes precedence, so a new product shows the local icon even when brandLogoUrl is
        // set.
        if (state.isNew) {
            Image(
                painter = painterResource(Drawables.ic_new),
                contentDescription = null,
                modifier = Modifier.Companion.width(AppDimens.newIconWidth)
            )
        } else {
            // fillMaxHeight ties the logo height to headerHeight, and ContentScale.Fit scales it
            // inside that height without cropping.
            AsyncImage(
                model = state.brandLogoUrl,
                contentDescription = null,
                modifier = Modifier.Companion.fillMaxHeight(),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * The Box stacks the name column and the picker, aligning the picker to the centre end. The
 * column's end padding keeps the name text out of the strip at the end where the picker is drawn
 * over it.
 */
@Composable
private fun ProductNameAndPicker(
    state: ProductDetailState,
    quantityPickerSize: QuantityPickerSize,
    onAddProductAction: () -> Unit,
    onRemoveProductAction: () -> Unit,
    onBadgeHelpClick: () -> Unit,
) {
    Box(contentAlignment = Alignment.Companion.CenterEnd) {
        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(end = AppDimens.pickerEndPadding)
        ) {
            Text(
                text = state.name,
                style = Typography.headlineSmall
            )
            Spacer(modifier = Modifier.Companion.height(AppDimens.spacingXs))
            // Only whether tagInfo is present matters here; its value is not read.
            if (state.tagInfo != null) {
                BadgesHelpLabel(onBadgeHelpClick)
            }
        }
        QuantityPicker(
            state = state.quantityPickerState,
            onAddAction = onAddProductAction,
            onMinusAction = onRemoveProductAction,
            quantityPickerSize = quantityPickerSize,
        )
    }

}

/**
 * Clickable row of the uppercased help string followed by a help icon. The whole row, not just the
 * icon, triggers onClick.
 */
@Composable
private fun BadgesHelpLabel(
    onClick: () -> Unit,
) {
    val info = stringResource(StringRes.badges_help)
    // Keyed on the resolved string, so uppercase() runs again only when that string changes, for
    // example after a locale change, and not on every recomposition.
    val label = remember(info) { info.uppercase() }

    Row(
        modifier = Modifier.Companion
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.Companion.CenterVertically,
    ) {
        Text(
            text = label,
            style = Typography.captionMedium,
            color = NeutralColors.darkGray

        )
        Spacer(modifier = Modifier.Companion.width(AppDimens.spacingXs))
        // The icon is painted with the same darkGray as the label text, so both parts of the row
        // match.
        Image(
            painter = tintedVectorPainter(
                ImageVector.vectorResource(Drawables.ic_help),
                NeutralColors.darkGray
            ),
            contentDescription = "",
            modifier = Modifier.Companion.size(AppDimens.iconSizeS)
        )
    }
}

/**
 * White padded card that builds the top of the screen. The colors parameter is used only for the
 * earlier-price line.
 */
@Composable
private fun ProductDetailTopView(
    state: ProductDetailState,
    quantityPickerSize: QuantityPickerSize,
    colors: ThemeColor,
    onAddProductAction: () -> Unit,
    onRemoveProductAction: () -> Unit,
    onBadgeHelpClick: () -> Unit,
) {
    Column(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .background(NeutralColors.white)
            .padding(AppDimens.spacingM)
    ) {
        // The spacer lives inside the if, so the image moves up with no gap when there is no
        // header.
        if (state.hasBadge()) {
            ProductHeader(state)
            Spacer(modifier = Modifier.Companion.height(AppDimens.spacingS))
        }

        // Product Image
        AsyncImage(
            model = state.productImageUrl,
            contentDescription = null,
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(AppDimens.spacingS)
                .aspectRatio(1f),
            placeholder = painterResource(Drawables.product_placeholder),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.Companion.height(AppDimens.spacingXs))

        // Product Name & Add Button
        ProductNameAndPicker(
            state = state,
            quantityPickerSize = quantityPickerSize,
            onAddProductAction = onAddProductAction,
            onRemoveProductAction = onRemoveProductAction,
            onBadgeHelpClick = onBadgeHelpClick,
        )

        Spacer(modifier = Modifier.Companion.height(AppDimens.spacingS))

        // Tags & Price
        TagsAndPrice(state)

        Spacer(modifier = Modifier.Companion.height(AppDimens.spacingXs))

        // The old price is drawn struck through with an empty label, in colors.onExtraColor, under
        // the main price row.
        if (state.priceBeforePromotion != null) {
            PriceInfoLine(
                label = "",
                priceLabel = state.priceBeforePromotion,
                isStrikethrough = true,
                color = colors.onExtraColor
            )
        }
        // Here too the spacer is inside the let, so a null message leaves no extra gap at the
        // bottom of the card.
        state.infoCardMessage?.let {
            Spacer(modifier = Modifier.Companion.height(AppDimens.spacingS))
            val infoCardState = InfoCardState(
                iconResId = Drawables.ic_info,
                text = it
            )
            InfoCard(
                modifier = Modifier.Companion.fillMaxWidth(),
                state = infoCardState,
            )
        }
    }
}

/**
 * Public entry point. onAddProductAction and onRemoveProductAction act on the main product, while
 * the List callbacks and onProductClick receive the id of a related item. With the default empty
 * list, the column holds only the card item and the description item.
 */
@Composable
fun ProductDetailView(
    state: ProductDetailState,
    quantityPickerSize: QuantityPickerSize,
    onBack: () -> Unit,
    onAddProductAction: () -> Unit,
    onRemoveProductAction: () -> Unit,
    onBadgeHelpClick: () -> Unit,

    onAddListProductAction: (String) -> Unit,
    onRemoveListProductAction: (String) -> Unit,
    onProductClick: (String) -> Unit,
    list: List<ProductItemState> = emptyList(),
) {
    // These surface colors fill the top bar and the Scaffold background, set the description text
    // color and reach the card for its earlier-price line.
    val colors = AppTheme.colors.surface

    Scaffold(
        topBar = {
            TopBar(
                modifier = Modifier.Companion
                    .background(colors.color),
                onBackClick = onBack
            )
        },
        backgroundColor = colors.color
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.Companion
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacingS)
        ) {
            // Always the first lazy item. spacedBy puts spacingS between it and the rows that
            // follow.
            item {
                ProductDetailTopView(
                    state = state,
                    quantityPickerSize = quantityPickerSize,
                    colors = colors,
                    onAddProductAction = onAddProductAction,
                    onRemoveProductAction = onRemoveProductAction,
                    onBadgeHelpClick = onBadgeHelpClick,
                )
            }

            // The index is ignored. Each row's lambdas capture item.id, so the callbacks know
            // which related product was tapped or changed.
            itemsIndexed(list) { _, item ->
                ProductItemSmall(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .padding(horizontal = AppDimens.spacingM),
                    state = item,
                    onClick = { onProductClick(item.id) },
                    onAddClick = { onAddListProductAction(item.id) },
                    onRemoveClick = { onRemoveListProductAction(item.id) }
                )
            }

            // This item is emitted even when description is null. In that case it just draws
            // nothing; otherwise the description is shown through toString() with start alignment.
            item {
                state.description?.let { description ->
                    Text(
                        modifier = Modifier.Companion.padding(horizontal = AppDimens.spacingM),
                        text = description.toString(),
                        color = colors.onColor,
                        textAlign = TextAlign.Start,
                        style = Typography.bodySmall
                    )
                }
            }
        }

    }
}
