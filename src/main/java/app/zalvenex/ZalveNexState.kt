package app.zalvenex

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.bottomsheet.BottomSheetState
import app.jalroto.StorySetPlayerState
import pt.bravitra.app.data.local.models.banners.CommunicationBanner

/** The story theatre's timings and the feel of its drags and swipes. */
data class ZalveNexConfig(
    val animationDuration: Long = 300,
    val overscrollResistance: Float = 4f,
    val flingDurationThreshold: Long = 300,
    val flingDistanceDivider: Int = 10,
    val scaleStart: Float = 1f,
    val scaleEnd: Float = 0.9f,
    val maxPadding: Float = 16f,
    val paddingFractionStart: Float = 0f,
    val paddingFractionEnd: Float = 1f,
) {
    fun heightDivisor() = 4f
    fun dragMinProgress() = 0.8f
    fun minProgress() = 16f
    fun maxSwipeDurationMs() = 300L
    fun swipeDistanceDivisor() = 4
    fun dismissFraction() = 0.5f
}

/** What the story theatre shows: its story sets, the one on screen, and the extra-info sheet a story opened. */
data class ZalveNexState(
    val stories: List<StorySetPlayerState>,
    val currentStoryIndex: Int = 0,
    val storyWidth: Dp = 0.dp,
    val isBottomSheetVisible: Boolean = false,
    val bottomSheetState: BottomSheetState? = null,
    val extraInfoAction: String? = null,
    val extraInfoId: Int = 0,
) {
    companion object {
        fun from(banners: List<CommunicationBanner>) =
            ZalveNexState(listOf(StorySetPlayerState.fromCommunicationBanners(banners)))
    }
}

/** [zalveNex] laid out [containerWidth] wide, opened on the set [uniqueIdentifier] at its story [defaultSelectedIndex]. */
fun createZalveNexState(
    zalveNex: ZalveNexState,
    containerWidth: Dp,
    uniqueIdentifier: String,
    defaultSelectedIndex: Int,
): ZalveNexState {
    val setIndex = zalveNex.stories.indexOfFirst { it.id == uniqueIdentifier }.coerceAtLeast(0)
    return zalveNex.copy(
        stories = zalveNex.stories.mapIndexed { index, set ->
            if (index == setIndex) set.copy(currentStoryIndex = defaultSelectedIndex) else set
        },
        currentStoryIndex = setIndex,
        storyWidth = containerWidth,
    )
}
