/*
 * Shows story sets full-screen in a horizontal row that grows in from a small rounded box and
 * shrinks back out on close. One Animatable holds the row's horizontal offset as a dp value: drags
 * snap it, a release picks a page with pageIndexAfterFling, and scrollToPage springs it there. An
 * effect copies that offset into the LazyRow's scroll position, because user scrolling is off.
 * targetOffset holds the resting offset of the current page, and drag deltas are added to it. The
 * MutableTransitionState is set true on entry; once it settles at false, onCloseAction runs.
 */
package app.zalvenex

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.designsystem.bottomsheet.BottomSheet
import app.designsystem.bottomsheet.BottomSheetState
import app.log.Logger.logDebug
import app.gestures.TapAction as StoryCommand
import app.jalroto.StorySetPlayer
import app.jalroto.rememberStorySetPlayerState as rememberControlledStorySet
import app.util.animateDpSize
import app.util.applyResistance
import app.util.interpolateBySwipe
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlinx.coroutines.launch
import androidx.compose.animation.core.FastOutSlowInEasing

/**
 * The callers own state, so this view only reports index, set and sheet changes through the
 * callbacks and reads the results back from state.
 */
@Composable
fun ZalveNexView(
    modifier: Modifier = Modifier,
    transitionState: MutableTransitionState<Boolean> = remember { MutableTransitionState(false) },
    state: ZalveNexState,
    config: ZalveNexConfig = ZalveNexConfig(),
    onStoryChange: (Int) -> Unit,
    onStoryAction: (Int, String) -> Unit,
    onCloseAction: () -> Unit,
    onStorySetChange: (String) -> Unit,
    openBottomSheetWithExtraInfo: (Int, BottomSheetState, String?) -> Unit,
    onBottomSheetDismiss: () -> Unit
) {
    // These three remembered values are the collapsed size, radius and offset that the enter and
    // exit transition starts from and returns to.
    val initialCornerRadius by remember { mutableStateOf(4.dp) }
    val initialSize by remember { mutableStateOf(DpSize(8.dp, 8.dp)) }
    val initialOffset by remember { mutableStateOf(Offset(0f, 0f)) }
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    val stories = state.stories
    var isAnimating by remember { mutableStateOf(false) }
    var targetOffset by remember { mutableStateOf(0.dp) }
    val offsetAnimatable = remember { Animatable(0f) }
    // This is keyed by currentStoryIndex, so moving to another set always resets playback to
    // playing.
    var isStoryPlaying by remember(state.currentStoryIndex) { mutableStateOf(true) }
    var storyCommand by remember { mutableStateOf(StoryCommand.None) }
    // How far the first and last story sets may be dragged past their edge.
    val maxOverscroll = remember(state.storyWidth, config) {
        // Worked example: with storyWidth 360dp and overscrollResistance 3, this gives 360 - 120 =
        // 240, the cap passed to applyResistance.
        state.storyWidth.value - state.storyWidth.value / config.overscrollResistance
    }
    val listState = rememberLazyListState()
    var scrolledPx by remember { mutableStateOf(0f) }

    LaunchedEffect(state.storyWidth) {
        // This rebuilds the pixel count from whole items only, so it matches the list after a
        // width change.
        scrolledPx = with(density) { (state.storyWidth * listState.firstVisibleItemIndex).toPx() }
        // Worked example: with width 360dp and current index 2, the offset snaps to -720 and the
        // resting offset matches it.
        offsetAnimatable.snapTo((-state.storyWidth * state.currentStoryIndex).value)
        targetOffset = -state.storyWidth * state.currentStoryIndex
    }

    // Keeps the lazy row scrolled in step with the animated offset.
    LaunchedEffect(offsetAnimatable.value) {
        with(density) {
            // scrollBy returns the distance it actually consumed. Adding that keeps scrolledPx
            // equal to the real list scroll even when the list stops at an end, and rowOffset then
            // shows the part it could not scroll.
            scrolledPx += listState.scrollBy(-offsetAnimatable.value.dp.toPx() - scrolledPx)
            logDebug("MON -> drag:$offsetAnimatable -> $scrolledPx  ^^ ${offsetAnimatable.value.dp.toPx() - scrolledPx}")
        }
    }

    // Drags past the first or last story set meet resistance.
    val onDrag: (Dp) -> Unit = remember(state.currentStoryIndex) {
        { dragDelta: Dp ->
            val resistedDelta =
                if (state.currentStoryIndex == 0 && dragDelta > 0.dp ||
                    state.currentStoryIndex == state.stories.lastIndex && dragDelta < 0.dp
                ) {
                    // abs strips the direction before resistance is applied, and sign puts it
                    // back.
                    applyResistance(abs(dragDelta.value), 0f, maxOverscroll).dp * sign(dragDelta.value)
                } else {
                    dragDelta
                }
            scope.launch {
                // The offset is set to the resting offset plus the delta rather than moved by it,
                // so each delta must be the drag so far measured from targetOffset.
                offsetAnimatable.snapTo((targetOffset + resistedDelta).value)
            }
        }
    }

    // Reports the new story set and animates the row to its page.
    fun scrollToPage(index: Int) {
        // index must be a valid position in stories; every caller either clamps it or checks it
        // against the list bounds first.
        onStorySetChange(stories[index].id)
        scope.launch {
            val pageOffset = -state.storyWidth * index
            // The spring runs in a child coroutine, so targetOffset updates at once. A drag that
            // starts mid-spring is then measured from the new page.
            launch {
                isAnimating = true
                offsetAnimatable.animateTo(pageOffset.value, spring(stiffness = 200f))
                isAnimating = false
            }
            targetOffset = pageOffset
        }
    }

    LaunchedEffect(Unit) {
        // Setting the target on first composition starts the enter animation.
        transitionState.targetState = true
    }

    LaunchedEffect(transitionState.currentState) {
        // Both flags are false only after an exit has been requested and the transition has
        // settled, so the caller is told to close once the shrink animation has finished.
        if (!transitionState.currentState && !transitionState.targetState) {
            onCloseAction()
        }
    }

    val transition = updateTransition(transitionState, label = "EnterExitZalveNexTransition")
    // On exit the background fade starts after a short delay; on entry it starts at once.
    val backgroundAlpha by transition.animateFloat(
        transitionSpec = {
            storiesSetAnimationSpec(0.8f, true isTransitioningTo false, config.animationDuration)
        },
        label = "EnterZalveNexTransitionAlphaBackground"
    ) { if (it) 1f else 0f }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = backgroundAlpha))
            .offset(x = 0.dp),
        contentAlignment = Alignment.Center
    ) {
        val storySize = remember(maxWidth, maxHeight) { DpSize(maxWidth, maxHeight) }
        val onDragStopped: (Long) -> Unit = remember(state.currentStoryIndex) {
            { dragDuration: Long ->
                val dragDelta = offsetAnimatable.value.dp - targetOffset
                val index = pageIndexAfterFling(
                    offsetAnimatable.value.dp,
                    dragDelta,
                    storySize,
                    dragDuration,
                    state,
                    config.flingDurationThreshold,
                    config.flingDistanceDivider
                )
                scrollToPage(index)
            }
        }

        val cornerRadius by transition.animateDp(
            transitionSpec = { storiesSetAnimationSpec(duration = config.animationDuration) },
            label = "EnterZalveNexTransitionRadius"
        ) { if (it) 0.dp else initialCornerRadius }
        // Keying on cornerRadius means a new shape is built only when the animated radius changes.
        val shape = remember(cornerRadius) { RoundedCornerShape(cornerRadius) }

        val contentAlpha by transition.animateFloat(
            transitionSpec = {
                storiesSetAnimationSpec(0.2f, true isTransitioningTo false, config.animationDuration)
            },
            label = "EnterZalveNexTransitionAlpha"
        ) { if (it) 1f else 0f }

        val startOffset = remember(initialOffset) {
            // With the zero initialOffset, x is 0 and y is half the available height, so the
            // collapsed box starts below the centre.
            Offset(initialOffset.x / maxWidth.value, maxHeight.value / 2)
        }

        val animatedSize by transition.animateDpSize(
            transitionSpec = { storiesSetAnimationSpec(duration = config.animationDuration) }
        ) { if (it) storySize else initialSize }

        val animatedOffset by transition.animateOffset(
            transitionSpec = { storiesSetAnimationSpec(duration = config.animationDuration) },
            label = "EnterZalveNexTransitionOffset"
        ) { if (it) Offset(0f, 0f) else startOffset }

        Box(
            modifier = Modifier
                .offset(animatedOffset.x.dp, animatedOffset.y.dp)
                .scale(animatedSize.width / maxWidth, animatedSize.height / maxHeight)
                .clip(shape),
            contentAlignment = Alignment.Center
        ) {
            // Shifts the row while it is dragged past its first or last page.
            val rowOffset = remember(offsetAnimatable.value) {
                // Worked example: with 3 sets and width 360dp, an offset of 40 shifts the row 40dp
                // right, an offset of -760 is past -720 and shifts it -40dp, and anything between
                // gives 0.
                if (offsetAnimatable.value > 0f) {
                    offsetAnimatable.value.dp
                } else if (offsetAnimatable.value.dp < -storySize.width * (state.stories.size - 1)) {
                    offsetAnimatable.value.dp + storySize.width * (state.stories.size - 1)
                } else {
                    0.dp
                }
            }

            // Swipes are handled by the players through onDrag and onDragStopped, so the list
            // itself only moves when the effect above scrolls it.
            LazyRow(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(x = rowOffset),
                state = listState,
                userScrollEnabled = false
            ) {
                itemsIndexed(stories) { index, storySet ->
                    val scale = remember(offsetAnimatable.value) {
                        // Scale and padding are worked out from the shared offset alone, not from
                        // the item index, so every item gets the same values in a given frame.
                        clampedDelta(
                            offsetAnimatable.value.dp,
                            storySize.width,
                            config.scaleStart,
                            config.scaleEnd
                        )
                    }
                    val verticalPadding = remember(offsetAnimatable.value) {
                        springDeltaValue(
                            offsetAnimatable.value.dp,
                            storySize.width,
                            config.maxPadding,
                            config.paddingFractionEnd,
                            config.paddingFractionStart
                        )
                    }
                    StorySetPlayer(
                        Modifier
                            .size(storySize)
                            .alpha(contentAlpha),
                        rememberControlledStorySet(
                            storySet,
                            isStoryPlaying && state.currentStoryIndex == index,
                            isAnimating,
                            if (state.currentStoryIndex == index) storyCommand else StoryCommand.None,
                            onStoryChange,
                            {
                                // The check uses the item's own index, but the move is relative to
                                // currentStoryIndex. Going back from the first set closes the
                                // viewer.
                                if (index > 0) {
                                    scrollToPage(state.currentStoryIndex - 1)
                                } else {
                                    transitionState.targetState = false
                                }
                            },
                            {
                                // Going forward past the last set closes the viewer instead of
                                // moving.
                                if (index < state.stories.lastIndex) {
                                    scrollToPage(state.currentStoryIndex + 1)
                                } else {
                                    transitionState.targetState = false
                                }
                            },
                            { storyCommand = StoryCommand.None }
                        ),
                        config,
                        verticalPadding.value,
                        scale,
                        state.currentStoryIndex == index,
                        onStoryAction,
                        { transitionState.targetState = false },
                        onDrag,
                        onDragStopped,
                        { isStoryPlaying = it },
                        { storyCommand = it },
                        openBottomSheetWithExtraInfo
                    )
                }
            }

            BottomSheet(
                state.bottomSheetState,
                state.isBottomSheetVisible,
                onPositiveClick = {
                    val action = state.extraInfoAction
                    if (action != null) {
                        // The positive button does nothing when no action is attached to the extra
                        // info.
                        onStoryAction(state.extraInfoId, action)
                    }
                },
                onDismiss = {
                    onBottomSheetDismiss()
                    isStoryPlaying = true
                }
            )
        }
    }
}

// A short, quick swipe moves one story set; otherwise the nearest page is chosen.
private fun pageIndexAfterFling(
    offset: Dp,
    dragDelta: Dp,
    size: DpSize,
    dragDuration: Long,
    state: ZalveNexState,
    durationThreshold: Long,
    distanceDivider: Int
): Int {
    // Worked example: with width 360, divider 4 and threshold 300ms, a drag of +120dp in 200ms is
    // between 90 and 180, so it counts as a fling to the previous set. A drag of +200dp is not and
    // falls through to rounding.
    return if (isFlingBeyondThreshold(dragDelta.value, size.width.value, dragDuration, durationThreshold, distanceDivider)) {
        // A positive delta is a drag to the right, which moves back. At either end the index stays
        // the same.
        if (state.currentStoryIndex > 0 && sign(dragDelta.value) == 1f) {
            state.currentStoryIndex - 1
        } else if (state.currentStoryIndex < state.stories.lastIndex && sign(dragDelta.value) == -1f) {
            state.currentStoryIndex + 1
        } else {
            state.currentStoryIndex
        }
    } else {
        (-offset / size.width.value).value.roundToInt().coerceIn(0, state.stories.lastIndex)
    }
}

private fun isFlingBeyondThreshold(
    delta: Float,
    width: Float,
    duration: Long,
    durationThreshold: Long,
    divider: Int
): Boolean {
    // Drags of half a width or more are left out because nearest-page rounding already lands on
    // the neighbour.
    return duration < durationThreshold && abs(delta) > width / divider && abs(delta) < width / 2
}

private fun springDeltaValue(
    offset: Dp,
    width: Dp,
    maxPadding: Float,
    fractionEnd: Float,
    fractionStart: Float
): Dp {
    // The interpolated fraction is scaled by maxPadding and returned as dp.
    return (maxPadding * interpolateBySwipe(offset, width, fractionStart, fractionEnd)).dp
}

private fun clampedDelta(offset: Dp, width: Dp, start: Float, end: Float): Float {
    // This only forwards its arguments to interpolateBySwipe.
    return interpolateBySwipe(offset, width, start, end)
}

@Composable
private fun <T> storiesSetAnimationSpec(
    fraction: Float = 1f,
    delayed: Boolean = false,
    duration: Long
): TweenSpec<T> {
    // Worked example: with duration 300 and fraction 0.2, delayed gives a 240ms wait and then a
    // 60ms tween. Without delay it is 60ms from the start. With fraction 0.8 it is a 60ms wait and
    // a 240ms tween.
    return TweenSpec(
        delay = if (delayed) (duration * (1f - fraction)).toInt() else 0,
        durationMillis = (duration * fraction).toInt(),
        easing = FastOutSlowInEasing
    )
}
