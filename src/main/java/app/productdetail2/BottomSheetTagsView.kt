/*
 * Shows a bottom sheet with a centred title, a divider and, when tag info is present, that tag's
 * badge, disclaimer title and disclaimer text. The caller owns visibility and dismissal through
 * isVisible and onBottomSheetDismiss; the composable keeps no state of its own.
 * BottomSheetTagsView lays out the header and delegates the tag content to TagInfoLine.
 */
package app.productdetail2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.bottomsheet.BottomSheetWrapper
import app.designsystem.components.InfoBadge
import app.designsystem.divider.Divider
import dimens.AppDimens
import app.di2.StringRes
import app.productdetail.ProductDetailState
import app.theme4.Typography

@Composable
fun BottomSheetTagsView(
    isVisible: Boolean,
    tagInfo: ProductDetailState.TagInfo?,
    onBottomSheetDismiss: () -> Unit
) {
    BottomSheetWrapper(
        isVisible = isVisible,
        onDismiss = onBottomSheetDismiss
    ) {
        Text(
            text = stringResource(StringRes.product_tags_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Typography.labelMedium
        )
        Spacer(Modifier.height(AppDimens.padding))
        Divider(Modifier.fillMaxWidth())
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.padding)
        ) {
            // With a null tagInfo the column stays empty, so the sheet shows only the title and
            // divider.
            tagInfo?.let {
                TagInfoLine(tagInfo = it)
                Spacer(Modifier.height(AppDimens.spacing))
            }
        }
    }
}

@Composable
private fun TagInfoLine(tagInfo: ProductDetailState.TagInfo) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        InfoBadge(badgeUrl = tagInfo.url)
        Spacer(modifier = Modifier.width(AppDimens.padding))

        Text(
            text = tagInfo.disclaimerTitle,
            style = Typography.bodyMedium
        )
    }
    // TagInfoLine emits the Row, this spacer and the disclaimer Text as siblings with no wrapping
    // layout, so their vertical stacking comes from the caller's Column.
    Spacer(modifier = Modifier.height(AppDimens.smallSpacing))
    Text(
        text = tagInfo.disclaimer,
        style = Typography.bodySmall
    )
}
