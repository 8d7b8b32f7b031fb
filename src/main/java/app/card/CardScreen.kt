/*
 * Draws a card screen: a virtual card and an info tag on the primary background, with a bottom
 * sheet of coupons drawn over it. The space measured under the tag is written into local state,
 * and that state sets how far the sheet peeks. How far the sheet is collapsed drives the sheet's
 * animated corner radius, header height, elevation and color, and whether a header overlay with an
 * expand link and a switch is shown. All data comes from CardScreenState. User actions go out
 * through the callbacks, and only the local height and the sheet position change here.
 */
package app.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import app.coupon.CouponCard
import app.coupons.CouponsSwitch
import app.designsystem.bottomsheet.DraggableHolder
import app.presentation.linkbutton.LinkButton
import app.presentation.linkbutton.LinkButtonState
import app.ui.status.StatusPanel
import app.designsystem.feedbacktag.FeedbackTag
import app.designsystem.feedbacktag.FeedbackTagStyle
import dimens.AppDimens as Dimens
import app.designsystem.foundation.AppTheme
import app.di2.Drawables
import app.di2.StringRes
import app.ui.bottomsheet.sheetCollapsedFraction
import app.ui.virtualcard.VirtualCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardScreen(
    state: CardScreenState,
    onCouponClick: (String) -> Unit,
    onCouponAppear: (String) -> Unit,
    onCouponActionClick: (String) -> Unit,
    onSwitchClick: (Boolean) -> Unit,
    onBackClick: () -> Unit
) {
    // Space left below the card content; the sheet never peeks lower than this
    var sheetHeight by remember { mutableStateOf(0.dp) }
    BoxWithConstraints {
        val screenHeight = remember(maxHeight) { maxHeight }
        // Peek height is a third of the screen, raised to the measured space under the tag when
        // that is larger. For example, a 900dp screen gives 300dp, and a measured 360dp gives
        // 360dp. On first composition sheetHeight is still 0dp, so the sheet starts at the
        // one-third height.
        val sheetPeekHeight = remember(screenHeight, sheetHeight) {
            (screenHeight / 3f).coerceAtLeast(sheetHeight)
        }
        val scaffoldState = rememberBottomSheetScaffoldState()
        val collapsedFraction = sheetCollapsedFraction(scaffoldState.bottomSheetState)
        // Only an exact 1f counts as collapsed, so any position part way through a drag counts as
        // not collapsed and keeps the overlay hidden.
        val isCollapsed = remember(collapsedFraction) { collapsedFraction == 1f }
        // Corners shrink as the sheet collapses: at fraction 0 the radius is spacingMedium, and at
        // fraction 1 it is 0dp. The header grows by headerExtraHeight over the same range, which
        // leaves room for the link button and the switch.
        val cornerRadius by animateDpAsState(Dimens.spacingMedium * (1f - collapsedFraction))
        val headerHeight by animateDpAsState(Dimens.headerExtraHeight * collapsedFraction + Dimens.headerHeight)
        val headerElevation by animateDpAsState(if (isCollapsed) Dimens.Elevation.Header.value else 0.dp)
        val headerColor by animateColorAsState(
            (if (isCollapsed) AppTheme.colors.primary else AppTheme.colors.surface).color
        )
        // The shape is rebuilt only when the animated radius changes, not on every recomposition.
        val sheetShape = remember(cornerRadius) {
            RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
        }
        // Scope tied to this composition, used to run the sheet's suspending expand and collapse
        // calls from click handlers. Its coroutines are cancelled when the screen leaves
        // composition.
        val scope = rememberCoroutineScope()
        val screenBackground = AppTheme.colors.primary.color
        val sheetBackground = AppTheme.colors.surface.color

        BottomSheetScaffold(
            sheetContent = {
                Column(modifier = Modifier.fillMaxSize()) {
                    val background = AppTheme.colors.surface.color
                    Scaffold(
                        topBar = {
                            Surface(
                                modifier = Modifier.height(headerHeight),
                                color = headerColor,
                                elevation = headerElevation
                            ) {
                                Column(modifier = Modifier.fillMaxWidth()) {
                                    DraggableHolder()
                                    Text(
                                        modifier = Modifier
                                            .padding(
                                                bottom = Dimens.spacingMedium,
                                                start = Dimens.screenPadding,
                                                end = Dimens.screenPadding
                                            )
                                            .fillMaxWidth(),
                                        text = state.bottomSheetTitle,
                                        textAlign = TextAlign.Center,
                                        color = AppTheme.colors.surface.onColor,
                                        style = AppTheme.typography.titleMedium
                                    )
                                }
                                // Covers the header while the sheet rests in its collapsed position
                                AnimatedVisibility(
                                    visible = isCollapsed,
                                    enter = fadeIn(),
                                    exit = fadeOut()
                                ) {
                                    // Laid out over the title column with the same animated header
                                    // color, so the title is hidden while the overlay is visible.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(headerColor),
                                        verticalArrangement = Arrangement.SpaceBetween
                                    ) {
                                        // In the collapsed header, tapping the title link expands
                                        // the sheet. The call suspends during the animation, so it
                                        // is launched in the scope rather than called directly.
                                        LinkButton(
                                            state = LinkButtonState(state.bottomSheetTitle, Drawables.arrowIcon),
                                            color = AppTheme.colors.primary.onColor,
                                            onClick = {
                                                scope.launch { scaffoldState.bottomSheetState.expand() }
                                            }
                                        )
                                        // The checked value comes from state, and clicks go to the
                                        // caller. The switch is redrawn only when the caller
                                        // updates isSwitchChecked.
                                        CouponsSwitch(
                                            Modifier
                                                .padding(bottom = Dimens.spacingSmall)
                                                .fillMaxSize(),
                                            state.isSwitchChecked,
                                            onSwitchClick
                                        )
                                    }
                                }
                            }
                        },
                        backgroundColor = background
                    ) {
                        // Receives the scope and the scaffold state so that a coupon tap can
                        // collapse the sheet.
                        CouponsList(
                            state = state,
                            onCouponClick = onCouponClick,
                            onCouponAppear = onCouponAppear,
                            onCouponActionClick = onCouponActionClick,
                            scope = scope,
                            scaffoldState = scaffoldState
                        )
                    }
                }
            },
            scaffoldState = scaffoldState,
            topBar = {
                Surface(color = AppTheme.colors.primary.color) {
                    // The outer top bar holds the back link, which is not affected by the sheet's
                    // animations.
                    LinkButton(
                        modifier = Modifier.fillMaxWidth(),
                        state = LinkButtonState(stringResource(StringRes.cardTitle), Drawables.arrowIcon),
                        color = AppTheme.colors.primary.onColor,
                        onClick = onBackClick
                    )
                }
            },
            sheetShape = sheetShape,
            sheetBackgroundColor = sheetBackground,
            sheetPeekHeight = sheetPeekHeight,
            backgroundColor = screenBackground
        ) {
            // Main content behind the sheet. Its padding and spacers set where the card sits and
            // how much height is left for the measuring box below.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(Dimens.screenPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier = Modifier.height(Dimens.cardTopSpacing))
                VirtualCard(state = state.virtualCard)
                Spacer(modifier = Modifier.height(Dimens.cardBottomSpacing))
                FeedbackTag(
                    iconRes = Drawables.tagIcon,
                    text = state.tagText,
                    style = FeedbackTagStyle.InfoImpact
                )
                // Measures the height left under the card for the sheet
                BoxWithConstraints(modifier = Modifier.weight(1f)) {
                    // The effect runs on first layout and again whenever the available height
                    // changes. Writing sheetHeight from the effect, rather than during
                    // composition, triggers one recomposition that recomputes sheetPeekHeight.
                    LaunchedEffect(maxHeight) {
                        sheetHeight = maxHeight
                    }
                }
            }
        }
    }
}

/**
 * Coupon list inside the sheet. Taps, appearance and button presses are reported by coupon id, and
 * a tap on a coupon also collapses the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CouponsList(
    state: CardScreenState,
    onCouponClick: (String) -> Unit,
    onCouponAppear: (String) -> Unit,
    onCouponActionClick: (String) -> Unit,
    scope: CoroutineScope,
    scaffoldState: BottomSheetScaffoldState
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = Dimens.screenPadding, end = Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(top = Dimens.spacingSmall)
    ) {
        // When the list is empty, a single status panel item is shown instead of coupons. When
        // there are coupons, the panel is left out.
        if (state.availableCoupons.isEmpty()) {
            item {
                StatusPanel(state.statusPanelState)
            }
        }
        // The index is ignored, and no key is passed, so items are identified by their position in
        // the list.
        itemsIndexed(state.availableCoupons) { _, coupon ->
            LaunchedEffect(coupon.id) {
                onCouponAppear(coupon.id)
            }
            // Each card has a fixed height of couponHeight, so the spacing between items stays
            // even.
            CouponCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.couponHeight),
                state = coupon,
                onClick = {
                    scope.launch { scaffoldState.bottomSheetState.collapse() }
                    onCouponClick(coupon.id)
                },
                onButtonClick = { onCouponActionClick(coupon.id) }
            )
        }
    }
}
