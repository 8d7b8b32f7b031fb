package communication.banner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import dimens.AppDimens

/**
 * animateItemPlacement and rememberSnapFlingBehavior are experimental foundation APIs, hence the
 * opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CommunicationBannerCardList(
    bannerCardList: List<CommunicationBannerCardState>,
    contentPadding: PaddingValues,
    onBannerClick: (index: Int) -> Unit,
    onBannerDismiss: (id: Int) -> Unit,
    onBannerAppear: (id: Int) -> Unit
) {
    // One state drives both the row and its snap fling, so flings settle on item boundaries of
    // this same list.
    val listState = rememberLazyListState()

    LazyRow(
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.options.cardSpacing()),
        flingBehavior = rememberSnapFlingBehavior(listState)
    ) {
        // Items are keyed by position, so the appear effect is keyed by banner id and reruns when
        // another banner takes the same index.
        items(bannerCardList.size) { idx ->
            // Appear and dismiss report the banner id, click reports the position
            LaunchedEffect(bannerCardList[idx].id) { onBannerAppear(bannerCardList[idx].id) }

            CommunicationBannerCard(
                banner = bannerCardList[idx],
                onClick = { onBannerClick(idx) },
                onDismiss = { onBannerDismiss(bannerCardList[idx].id) },
                modifier = Modifier.animateItemPlacement()
            )
        }
    }
}
