/*
 * Shows a remote badge image loaded with Coil, at a fixed height taken from the badge style.
 */
package app.designsystem.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun InfoBadge(
    modifier: Modifier = Modifier,
    badgeUrl: String,
    style: BadgeStyle = BadgeStyle.Small,
) {

    // FillHeight with wrapContentSize lets the width follow the image's aspect ratio, and the null
    // description makes the image decorative.
    AsyncImage(
        model = badgeUrl,
        contentDescription = null,
        contentScale = ContentScale.FillHeight,
        modifier = modifier
            .height(style.value)
            .wrapContentSize()
    )

}
