/*
 * Renders one set of stories as a full-size card that the user can pull downward to shrink and
 * dismiss, with a progress bar, a close button and the current static story drawn inside. A
 * downward drag writes a clamped offset into a state value. An effect keyed on that value turns it
 * into a vertical offset and a scale factor, snapping while the finger moves and springing back to
 * rest when the offset returns to zero. On release, a quick enough or long enough drag calls
 * onClose, and the offset is then reset to zero. Taps become a TapAction based on their vertical
 * position, and a finished story is forwarded as a right tap.
 */
package app.jalroto

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.zIndex
import app.designsystem.bottomsheet.BottomSheetState
import app.gestures.TapAction
import app.gestures.toTapAction
import app.gestures.verticalDrag
import app.stories.StoryProgressBar
import app.stories.rememberStoryProgress
import app.zalvenex.ZalveNexConfig as StorySetConfig
import app.selsabex.StaticStoryFrame
import app.selsabex.StoryStaticUiState
import app.selsabex.rememberStaticStoryPlayerState
import app.ui.closeicon.CloseIcon
import dimens.AppDimens
import app.ui.util2.toDpSize
import app.ui.util2.toPxSize
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * A composable that shows a player ui for a list of stories
 */
@Composable
fun StorySetPlayer(
    modifier: Modifier,
    state: StorySetPlayerState,
    config: StorySetConfig,
    cornerRadius: Float,
    verticalScale: Float,
    isActive: Boolean,
    onStoryAction: (Int, String) -> Unit,
    onClose: () -> Unit,
    onHorizontalDrag: (Dp) -> Unit,
    onHorizontalDragEnd: (Long) -> Unit,
    setPlaying: (Boolean) -> Unit,
    onPress: (TapAction) -> Unit,
    openBottomSheetWithExtraInfo: (Int, BottomSheetState, String?) -> Unit,
) {
    val density = LocalDensity.current

    // With no stories nothing at all is composed, not even the close button.
    if (state.stories.isEmpty()) return

    BoxWithConstraints(modifier, contentAlignment = Alignment.TopStart) {
        val size = remember(maxWidth, maxHeight) { Size(maxWidth.value, maxHeight.value) }
        val dpSize = remember(size) { size.toDpSize() }
        val pxSize = remember(dpSize) { dpSize.toPxSize(density) }

        val dragOffset = remember { mutableStateOf(0.dp) }

        // Farthest downward offset, in dp, that moves the card; e.g. maxHeight 800 with a
        // heightDivisor of 4 gives 800 - 200 = 600. Longer drags still count toward dismissal, but
        // the card stops moving here.
        val dragLimit =
            remember(maxHeight) { maxHeight.value - maxHeight.value / config.heightDivisor() }
        // animA holds the current vertical offset in dp and animB the factor multiplied into
        // verticalScale; both start at their rest values of 0 and 1.
        val animA = remember { Animatable(0f) }
        val animB = remember { Animatable(1f) }
        // Each new drag offset restarts this effect, which cancels any springs still running from
        // the previous run.
        LaunchedEffect(dragOffset.value) {
            val targetPos = dragOffset.value.value.coerceIn(0f..dragLimit)
            // This uses the new target position, so the scale follows the current offset.
            val targetDragProgress = targetPos / dragLimit
            // Scale falls linearly from 1 to dragMinProgress as the offset goes from 0 to
            // dragLimit; e.g. dragMinProgress 0.8 and an offset of 300 out of 600 gives 1 - 0.2 *
            // 0.5 = 0.9.
            val targetProgress = 1f - (1f - config.dragMinProgress()) * (targetDragProgress)
            // Zero means the finger was released or a new drag began, so both values spring back
            // in parallel; any other offset is applied at once so the card tracks the finger.
            if (targetPos == 0f) {
                launch {
                    animA.animateTo(0f, animationSpec = spring())
                }
                launch {
                    animB.animateTo(1f, animationSpec = spring())
                }
            } else {
                animB.snapTo(targetProgress)
                animA.snapTo(targetPos)
            }
        }

        // Derived from the animated offset rather than the raw drag, so it also follows the spring
        // back. It is added to cornerRadius, giving cornerRadius + 1 dp at rest and cornerRadius +
        // minProgress at dragLimit.
        val otherProgress = remember(animA.value) {
            val targetDragProgress = animA.value / dragLimit
            1f - (1f - config.minProgress()) * (targetDragProgress)
        }

        val dragModifier =
            remember(
                onHorizontalDrag,
                onHorizontalDragEnd
            ) {
                // Dragging pauses playback and resumes it when the drag ends. Upward movement is
                // clamped to zero, so only downward pulls move the card.
                Modifier.verticalDrag(
                    density,
                    Unit,
                    onDragStart = {
                        setPlaying(false)
                        dragOffset.value = 0.dp
                    },
                    onDragEnd = { setPlaying(true) },
                    onTap = createDragCallback(pxSize.height, onPress),
                    onDrag = { dragOffset.value = max(0.dp, it) },
                    onRelease = { dragTime ->
                        if (isDismissSwipe(
                                dragOffset.value.value,
                                maxHeight.value,
                                dragTime,
                                config.maxSwipeDurationMs(),
                                config.swipeDistanceDivisor(),
                            )
                            || dragOffset.value.value > maxHeight.value * config.dismissFraction()
                        ) {
                            // Dismisses when the swipe is both fast and longer than maxHeight /
                            // swipeDistanceDivisor, or when it passes maxHeight * dismissFraction
                            // regardless of time.
                            onClose()
                        }
                        dragOffset.value = 0.dp
                    },
                    onSettle = {},
                    onSettleEnd = {},
                )
            }
        // This inner box carries the drag handling and every visual transform, so the offset,
        // scale and clip move the progress bar, close button and story together.
        BoxWithConstraints(
            dragModifier
                .size(dpSize)
                .offset(y = animA.value.dp)
                .scale(verticalScale * animB.value)
                .clip(RoundedCornerShape((cornerRadius + otherProgress).dp))

        ) {
            // zIndex 2 keeps the progress bar and close button drawn above the story frame, which
            // is emitted later in the same box.
            Column(
                Modifier.zIndex(2f)
                    .padding(
                        start = AppDimens.horizontalSpacing(),
                        top = AppDimens.verticalSpacing(),
                        end = AppDimens.horizontalSpacing(),
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Progress is collected from the state's flow, so the bar recomposes as the frame
                // reports progress through setProgress.
                StoryProgressBar(
                    state = rememberStoryProgress(
                        state.stories.size,
                        state.currentStoryIndex,
                        state.progress.collectAsState().value,
                        true
                    )
                )
                Spacer(Modifier.height(AppDimens.verticalSpacing()))
                CloseIcon(modifier = Modifier.align(Alignment.End)) {
                    onClose()
                }
            }
            state.currentStory.let {
                // Only static stories are drawn; for any other story type the card shows just the
                // progress bar and close button.
                if (it is StoryStaticUiState) {

                    val storyState = rememberStaticStoryPlayerState(
                        isActive,
                        state.playing,
                        it,
                    )
                    val (hasExtra, hasLink) = (it.extraInfo != null) to (it.link != null)
                    // With neither extra info nor a link, the frame gets no click handler. Extra
                    // info takes precedence: playback is paused and the bottom sheet opens with
                    // the link passed along. A link alone goes straight to onStoryAction.
                    val onClick = if (!hasExtra && !hasLink) null else { ->
                        if (hasExtra) {
                            setPlaying(false)
                            openBottomSheetWithExtraInfo(
                                state.currentStoryIndex,
                                it.extraInfo!!,
                                it.link
                            )
                        } else if (hasLink) {
                            onStoryAction(state.currentStoryIndex, it.link!!)
                        }
                    }
                    // setProgress lets the frame push its playback progress back into the shared
                    // state that the progress bar reads.
                    StaticStoryFrame(
                        storyState,
                        onClick,
                        state::setProgress
                    ) {
                        // a finished story moves on to the next one
                        onPress(TapAction.ShortRight)
                    }
                }
            }
        }
    }
}

/**
 * Delegates unchanged to exceedsSwipeThreshold; the same time-and-distance rule drives dismissal
 * in StorySetPlayer.
 */
fun isDismissSwipe(
    dragDistance: Float,
    maxDistance: Float,
    elapsed: Long,
    maxDuration: Long,
    divisor: Int
): Boolean =
    exceedsSwipeThreshold(
        dragDistance,
        maxDistance,
        elapsed,
        maxDuration,
        divisor
    )

/**
 * Builds the tap callback for the drag modifier; StorySetPlayer passes the card height in pixels
 * as the threshold.
 */
fun createDragCallback(threshold: Float, onSwipe: (TapAction) -> Unit): (Offset) -> Unit =
    createDragHandler(threshold, onSwipe)

private fun exceedsSwipeThreshold(
    dragDistance: Float,
    maxDistance: Float,
    elapsed: Long,
    maxDuration: Long,
    divisor: Int
): Boolean {
    // Both conditions must hold. E.g. with maxDistance 800 and divisor 4 a drag must exceed 200,
    // so a 250 drag in 150 ms with a 300 ms limit passes, while the same drag in 400 ms does not.
    // abs ignores direction, and a divisor of 0 gives an infinite or NaN float threshold, so the
    // check is then false.
    return elapsed < maxDuration && abs(dragDistance) > (maxDistance / divisor)
}

private fun createDragHandler(
    threshold: Float,
    onSwipe: (TapAction) -> Unit
): (Offset) -> Unit {
    // Only the y coordinate of the tap is used; toTapAction picks the action from y and the
    // threshold.
    return { offset -> onSwipe(toTapAction(offset.y, threshold)) }
}
