/*
 * Draws the screen shown before the lock step: a fixed backdrop of rotated drop shapes behind a
 * column with a greeting, a virtual card, an optional coupons banner, an optional game card and an
 * enter button pinned to the bottom. When the screen first appears, the surface colour animates
 * from white to the theme surface while the column fades in, both over 800 ms. The coupons banner
 * then slides down from behind the card, and only once it has settled does the game card appear
 * and slide into place. All offsets are animated as plain float dp values and turned back into Dp
 * with `.dp` when laid out.
 */
package app.ui.prelock

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import dimens.AppDimens
import app.ui.drawing.dropShape as DropShape
import app.designsystem.foundation.AppTheme
import app.designsystem.foundation.ProvideAppTheme as AppThemeProvider
import pt.bravitra.app.R
import app.theme3.ColorPalette
import designsystem.cardskotichkilt.CardSkotichKilt as AvailableCouponsBanner
import mivivex.MiviVex as JalneVelCard
import app.ui.virtualcard.VirtualCard
import designsystem.simplebutton.SimpleButton
import designsystem.simplebutton.SimpleButtonState

/**
 * Cubic Bézier easing with control points (0, 0) and (0.58, 1), so motion starts at full speed and
 * slows into its end value; every tween on this screen shares it.
 */
private val EaseOutCurve = CubicBezierEasing(
    a = 0f,
    b = 0f,
    c = 0.58f,
    d = 1f
)

/**
 * The coupons banner's slide ends at minus this value, and the game card's gate compares against
 * that same target, so both places must read this one value.
 */
private val ItemSpacing = AppDimens.itemSpacing

/**
 * Stacks four drops of different sizes, rotations and alphas, each centred in a full-size box and
 * then shifted by its own offsets; later drops draw over earlier ones.
 */
@Composable
@Suppress("MagicNumber")
private fun LockViewBackground() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        DropForBackground(
            height = AppDimens.dropSizeLarge,
            offsetNegative = AppDimens.dropOffsetLarge,
            offsetPositive = -AppDimens.dropOffsetMedium,
            rotation = 90f,
            color = AppTheme.colors.primary.color.copy(alpha = 0f)
        )
        DropForBackground(
            height = AppDimens.dropSizeMedium,
            offsetNegative = -AppDimens.dropOffsetSmall,
            offsetPositive = -AppDimens.dropSizeMedium,
            rotation = 180f,
            color = AppTheme.colors.secondary.color.copy(alpha = 0.4f)
        )
        DropForBackground(
            height = AppDimens.dropSizeSmall,
            offsetNegative = -AppDimens.dropOffsetExtraLarge,
            offsetPositive = AppDimens.slideOffsetSmall,
            rotation = 90f,
            color = AppTheme.colors.primary.color.copy(alpha = 0.6f)
        )
        DropForBackground(
            height = AppDimens.slideOffsetLarge,
            offsetNegative = AppDimens.spacingLarge,
            offsetPositive = AppDimens.dropOffsetMedium,
            rotation = 270f,
            color = AppTheme.colors.primary.color.copy(alpha = 0.8f)
        )
    }
}

/**
 * Draws one square box of side `height`, moved by (offsetNegative, offsetPositive) as (x, y) after
 * each is pushed outward, then rotated and clipped to the drop shape and filled with `color`.
 */
@Composable
private fun DropForBackground(
    height: Dp,
    offsetNegative: Dp,
    offsetPositive: Dp,
    rotation: Float,
    color: Color
) {
    // A non-zero offset is pushed out by half the drop's size in its own direction
    val offset = remember(height, offsetNegative) {
        // Example: height 40 dp and offsetNegative -10 dp give -10 - 20 = -30 dp; +10 dp would
        // give 30 dp. Exactly 0 dp stays 0 and does not take the half-size push.
        if (offsetNegative < 0.dp) {
            offsetNegative - height / 2
        } else if (offsetNegative > 0.dp) {
            offsetNegative + height / 2
        } else 0.dp
    }
    // Same outward push on the vertical axis, remembered separately so that a change to one axis
    // does not recompute the other.
    val offset2 = remember(height, offsetPositive) {
        if (offsetPositive < 0.dp) {
            offsetPositive - height / 2
        } else if (offsetPositive > 0.dp) {
            offsetPositive + height / 2
        } else 0.dp
    }
    // The offset is applied before the rotation, so the drop moves along the screen axes; the
    // rotation comes before the clip, so the drop shape itself is turned.
    Box(
        modifier = Modifier
            .size(height)
            .offset(offset, offset2)
            .rotate(rotation)
            .clip(DropShape)
            .background(color)
    )
}

/**
 * Stateless screen: all content comes from `state`, and the three callbacks are passed straight to
 * the banner, the game card and the enter button.
 */
@Composable
fun PreLockView(
    state: PreLockViewState,
    onAvailableCouponsClick: () -> Unit,
    onJalneVelClick: () -> Unit,
    onEnterClick: () -> Unit
) {
    AppThemeProvider {
        // Remembered so the colour keeps its animated value across recompositions; the start value
        // of white is what the surface shows on the first frame.
        val backgroundColorAnim = remember { Animatable(ColorPalette.NeutralColors.white) }
        val surfaceAlphaAnim = remember { Animatable(0f) }

        val backgroundColor = AppTheme.colors.surface.color

        // Keyed on the theme surface colour, so a theme change re-runs both animations. The alpha
        // is already at 1 by then, so only the colour visibly moves.
        LaunchedEffect(backgroundColor) {
            // The colour tween runs in a child coroutine, so it starts at the same moment as the
            // alpha tween below instead of before it.
            launch {
                backgroundColorAnim.animateTo(
                    targetValue = backgroundColor,
                    animationSpec = tween(
                        durationMillis = 800,
                        easing = EaseOutCurve
                    )
                )
            }
            surfaceAlphaAnim.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 800,
                    easing = EaseOutCurve
                )
            )
        }

        // The surface reads `backgroundColorAnim.value`, so it recomposes on each animation frame.
        Surface(
            modifier = Modifier
                .fillMaxSize(),
            color = backgroundColorAnim.value
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Drawn first inside the Box, so the drops sit behind the column and the button.
                LockViewBackground()
                // The alpha applies only to this column; the enter button is a sibling in the Box
                // and is fully visible from the first frame.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = AppDimens.screenPadding)
                        .padding(
                            top = AppDimens.itemSpacing,
                            bottom = AppDimens.screenPadding
                        )
                        .alpha(surfaceAlphaAnim.value),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = state.greeting,
                        style = AppTheme.typography.headlineLarge
                    )
                    // Together with the weighted spacer below the cards, this splits the free
                    // height equally above and below, keeping the card group vertically centred.
                    Spacer(modifier = Modifier.weight(1f, fill = true))
                    // The higher zIndex keeps the card drawn over the banner, which starts pulled
                    // up beneath it.
                    VirtualCard(
                        Modifier
                            .fillMaxWidth()
                            .zIndex(10f),
                        state.virtualCardState
                    )

                    // Starts at -slideOffsetSmall dp and is remembered across recompositions, so
                    // the slide runs once rather than on every recomposition.
                    val couponsOffsetAnim = remember { Animatable(-AppDimens.slideOffsetSmall.value) }
                    // The 800 ms delay matches the fade-in, so the banner starts moving only after
                    // the column is fully visible. If the state is null, the offset stays at its
                    // start value.
                    LaunchedEffect(state.cardSkotichKiltState) {
                        if (state.cardSkotichKiltState != null) {
                            couponsOffsetAnim.animateTo(
                                targetValue = -ItemSpacing.value,
                                animationSpec = tween(
                                    durationMillis = 250,
                                    delayMillis = 800,
                                    easing = EaseOutCurve
                                )
                            )
                        }
                    }
                    // When the state is null, no banner is composed and its space collapses.
                    state.cardSkotichKiltState?.let { coupons ->
                        AvailableCouponsBanner(
                            Modifier
                                .fillMaxWidth()
                                .offset(y = couponsOffsetAnim.value.dp)
                                .zIndex(5f),
                            coupons,
                            onAvailableCouponsClick
                        )
                    }

                    // Starts at -slideOffsetLarge dp, so the game card first appears raised and
                    // then slides down to its resting place at 0.
                    val gameOffsetAnim = remember { Animatable(-AppDimens.slideOffsetLarge.value) }
                    // The game card slides in only once the coupons banner has settled
                    LaunchedEffect(state.miviVexState, state.cardSkotichKiltState, couponsOffsetAnim.value) {
                        // The offset reaches -ItemSpacing exactly only when animateTo completes,
                        // because it ends on the target value. That happens only when
                        // cardSkotichKiltState is non-null. Reading couponsOffsetAnim.value as a
                        // key restarts this effect on every frame of the banner's slide.
                        if (state.miviVexState != null && (state.cardSkotichKiltState == null || couponsOffsetAnim.value == -ItemSpacing.value)) {
                            gameOffsetAnim.animateTo(
                                targetValue = 0f,
                                animationSpec = tween(
                                    durationMillis = 300,
                                    delayMillis = 100,
                                    easing = EaseOutCurve
                                )
                            )
                        }
                    }
                    // Same gate as the effect above, so the game card is composed in the same
                    // frame its slide starts. While the banner is still moving, only the medium
                    // spacer holds the gap.
                    if (state.cardSkotichKiltState == null || couponsOffsetAnim.value == -ItemSpacing.value) {
                        if (state.miviVexState != null) {
                            val jalneVel = state.miviVexState
                            // Keeps an item-sized gap between the banner, or the virtual card, and
                            // the game card.
                            Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
                            AppTheme.JalneVelTheme {
                                JalneVelCard(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .offset(y = gameOffsetAnim.value.dp),
                                    state = jalneVel,
                                    onClick = onJalneVelClick
                                )
                            }
                        } else {
                            // No game card: a medium gap takes its place.
                            Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
                        }
                    } else {
                        // Banner still sliding: the same medium gap as in the no-game case is
                        // shown until the banner reaches its final offset.
                        Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
                    }
                    Spacer(modifier = Modifier.weight(1f, fill = true))
                    // Reserves space at the bottom of the column so the centred cards do not run
                    // under the button overlaid at the bottom.
                    Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
                }
                // Aligned to the bottom of the Box, outside the column's scrolling-free layout.
                // The label is read from string resources on each composition.
                SimpleButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = AppDimens.screenPadding)
                        .padding(bottom = AppDimens.screenPadding)
                        .fillMaxWidth(),
                    state = SimpleButtonState(stringResource(R.string.enter)),
                    onClick = onEnterClick
                )
            }
        }
    }
}
