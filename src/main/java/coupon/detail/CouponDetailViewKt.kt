/*
 * Renders the coupon detail screen from a CouponDetailScreenState as one scrolling list and holds
 * no state of its own. CouponDetailView puts a single header item first: the image, the title with
 * either a feedback tag or a date, and the action region. After it comes one divider-separated row
 * per entry of couponDetails. The action region shows the button only when buttonState is set,
 * adds a caption in Informative mode, and shows the barcode card only when both a barcode number
 * and a symbology are present. Button clicks go straight up through onActivateCoupon.
 */
package coupon.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.barcode.Barcode
import app.designsystem.detailitem.DetailItem
import dimens.AppDimens as Dimens
import app.designsystem.feedbacktag.FeedbackTag
import app.designsystem.feedbacktag.FeedbackTagStyle
import app.designsystem.foundation.AppTheme
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState
import designsystem.simplebutton.SimpleButtonStyle
import app.ui.drawing.AppShapes
import app.theme3.ColorPalette
import syriro.SyriRo
import syriro.SyriRoStyle
import app.di2.Drawables
import app.di2.StringRes

@Composable
private fun CardWithBarcode(state: CouponDetailScreenState) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape    = AppShapes.rounded,
        border = BorderStroke(Dimens.borderWidth, ColorPalette.NeutralColors.darkGray.copy(alpha = 0.2f)),
        elevation = Dimens.Elevations.Loyalty.ELEVATION
    ) {
        Column(
            modifier = Modifier.padding(
                start = Dimens.contentPadding,
                top = Dimens.sectionSpacing,
                end = Dimens.contentPadding,
                bottom = Dimens.cardBottomPadding
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both !! assertions depend on the caller's guard. CouponActionRegion calls this card
            // only after checking that barcodeNumber is non-empty and barcodeSymbology is
            // non-null. Calling it without that check throws when either value is null.
            Barcode(
                numberToCode = state.barcodeNumber!!,
                symbology = state.barcodeSymbology!!,
                modifier = Modifier.fillMaxWidth().height(Dimens.barcodeHeight)
            )
            Spacer(modifier = Modifier.height(Dimens.barcodeSpacing))
            Text(
                text = state.barcodeNumber,
                style = AppTheme.typography.bodyLarge.copy(letterSpacing = 2.sp)
            )
            Spacer(modifier = Modifier.height(Dimens.screenPadding))
            SyriRo(
                title = stringResource(StringRes.coupon_barcode_note),
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                style = SyriRoStyle.Validation
            )
        }
    }
}

@Composable
private fun CouponActionRegion(state: CouponDetailScreenState,
    onActivateCoupon: () -> Unit) {
    // When buttonState is null, the button and its caption are both left out, and only the barcode
    // card can appear. The state object is handed to SimpleButton unchanged.
    state.buttonState?.let { externalState ->
        SimpleButton(
            modifier = Modifier.fillMaxWidth(),
            style    = SimpleButtonStyle.Primary,
            state    = externalState,
            onClick  = onActivateCoupon
        )

        // Only Informative mode adds the explanatory caption below the button. Every other mode
        // shows the bare button.
        if (externalState.mode == SimpleButtonState.Mode.Informative) {
            Spacer(modifier = Modifier.height(Dimens.contentPadding))
            Text(
                text = stringResource(StringRes.coupon_informative_message),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.surface.onExtraColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.captionLarge
            )
        }
    }
    //barcode card (COMPONENT)
    if (!state.barcodeNumber.isNullOrEmpty() &&
        state.barcodeSymbology != null) {
        // The card is shown independently of the button, so it can appear with no button above it.
        // The guard checks both values because CardWithBarcode force-unwraps both of them.
        CardWithBarcode(state)
    }
}
@Composable
fun CouponDetailView(
    state: CouponDetailScreenState,
    onActivateCoupon: () -> Unit,
) {
    // The start, top and end edges use screenPadding, but the bottom reuses Dimens.barcodeHeight.
    // This leaves a gap of that height below the last detail row.
    LazyColumn(
        modifier = Modifier
            .padding(
                start = Dimens.screenPadding,
                top = Dimens.screenPadding,
                end = Dimens.screenPadding,
                bottom = Dimens.barcodeHeight
            )
    ) {
        // The header is one lazy item, so the image, title and action region are composed and
        // scrolled as a single unit rather than as separate items.
        item {
            //couponImage
            CouponImage(state = state)
            Spacer(modifier = Modifier.height(Dimens.itemSpacing))

            //coupon title and badge date
            CouponTitleAndTag(state = state)
            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
            //coupon action (interactive region)
            CouponActionRegion(state = state,onActivateCoupon)
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        }
        // Each detail entry becomes its own item laid out as spacer, divider, spacer, content,
        // spacer. For example, two entries produce two dividers, each placed above its entry. An
        // empty couponDetails list leaves only the header.
        items(state.couponDetails) { detailItem ->
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
            Divider()
            Spacer(modifier = Modifier.height(Dimens.itemSpacing))
            DetailItem(title = detailItem.title, description = detailItem.description)
            Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
        }
    }
}

@Composable
private fun CouponImage(state: CouponDetailScreenState) {
    // imageUrl is loaded asynchronously, and the placeholder drawable shows until the image
    // arrives. Crop fills the full width and cuts off any overflow, and the coupon title doubles
    // as the accessibility description.
    AsyncImage(
        model = state.imageUrl,
        contentDescription = state.couponTitle,
        modifier = Modifier
            .fillMaxWidth()
            .clip(AppShapes.rounded),
        placeholder = painterResource(id = Drawables.coupon_placeholder),
        contentScale = ContentScale.Crop
    )
}


@Composable
private fun CouponTitleAndTag(state: CouponDetailScreenState) {
    Text(
        text = state.couponTitle,
        style = AppTheme.typography.titleMedium,

    )
    Spacer(modifier = Modifier.height(Dimens.titleSpacing))
    // A non-empty feedBackTag replaces the date line entirely. Only a null or empty tag falls back
    // to showing state.date as plain text.
    if (!state.feedBackTag.isNullOrEmpty()) {
        FeedbackTag(
            text = state.feedBackTag,
            style = FeedbackTagStyle.Alert
        )
    } else {
        Text(
            text = state.date,
            style = AppTheme.typography.bodyLarge
        )
    }
}
