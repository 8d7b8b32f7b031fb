/*
 * Draws a 280dp-wide card. The image fills it, the title and link are stacked in the bottom-start
 * corner, and a close icon sits at top-end only for dismissible banners. Both the card and its
 * link call onClick; only the close icon calls onDismiss.
 */
package communication.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.designsystem.foundation.AppTheme
import app.presentation.linkbutton.LinkButton
import app.ui.closeicon.CloseIcon
import app.ui.labels.LabelNewTag
import coil.compose.AsyncImage
import dimens.AppDimens

/** One communication banner of the home's row: its image and title, its link, and a close for a dismissible one. */
@Composable
fun CommunicationBannerCard(
    banner: CommunicationBannerCardState,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The clip comes before the background and clickable, so the black fill and the click feedback
    // follow the 8dp rounded corners.
    Box(
        modifier
            .width(280.dp)
            .height(AppDimens.bannerHeight)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.Black)
            .clickable(onClick = onClick)
    ) {
        // The image is drawn first, so the text column and close icon are layered above it. The
        // title also serves as its content description.
        AsyncImage(model = banner.image, contentDescription = banner.title, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        Column(Modifier.align(Alignment.BottomStart).padding(AppDimens.bannerPadding)) {
            // The new tag shows only when isNew is set, above the title.
            if (banner.isNew) LabelNewTag()
            Text(banner.title, color = Color.White, style = AppTheme.typography.titleMedium)
            // The link is always enabled and shares onClick with the whole card.
            LinkButton(state = banner.linkButtonState, color = Color.White, enabled = true, onClick = onClick)
        }
        if (banner.isDismissible) {
            // The icon is drawn last, so it sits on top of the image.
            CloseIcon(Modifier.align(Alignment.TopEnd).padding(AppDimens.bannerEndPadding), onDismiss)
        }
    }
}
