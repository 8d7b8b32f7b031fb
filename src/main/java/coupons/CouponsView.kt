/*
 * Renders the coupons screen in Compose: a top bar of tab switch buttons above a pull-to-refresh
 * area whose body is built entirely from a CouponsScreenState. CouponsScreenView sets up the
 * scaffold and hands the state and every callback to the private CouponsView. CouponsView shows
 * either a centred status panel, when there are no coupons, or a lazy list of sections: available
 * coupons, a MiviVex banner in one of two positions, future coupons and a last-update caption.
 * Clicks and appearances go back to the caller as coupon ids, and the view keeps no state of its
 * own beyond Compose scroll state.
 */
package coupons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.coupon.CouponCard
import app.designsystem.foundation.AppTheme as BraviTraTheme
import app.di2.StringRes
import app.theme3.ThemeColor
import app.ui.components.SwitchTabButtons
import mivivex.MiviVex
import dimens.AppDimens
import app.ui.status.StatusPanel

/**
 * Full-width, start-aligned section heading, drawn in the onColor of the given theme colour so it
 * stays readable on that colour's background.
 */
@Composable
private fun CouponStateTitle(title: String, color: ThemeColor) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = title,
        color = color.onColor,
        textAlign = TextAlign.Start,
        style = BraviTraTheme.typography.headlineSmall
    )
}

/**
 * The opt-in is needed because the Material pull-refresh APIs are experimental; the caller owns
 * isRefreshing and pullToRefreshState, and the indicator shows a spinner only while isRefreshing
 * is true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
@Suppress("LongParameterList")
fun CouponsScreenView(
    state: CouponsScreenState,
    isRefreshing: Boolean,
    pullToRefreshState: PullRefreshState,
    onSwitchClick: (groupId: String) -> Unit,
    onCouponClick: (couponId: String) -> Unit,
    onCouponAppear: (couponId: String) -> Unit,
    onCouponActionClick: (couponId: String) -> Unit,
    onJalneVelClick: () -> Unit
) {
    // Read once so the top bar and the section titles in CouponsView (via its onColor) use the
    // same surface colour.
    val background = BraviTraTheme.colors.surface
    // The scaffold measures the top bar and passes its height in as paddingValues, which the Box
    // below applies so the list does not start underneath the tabs.
    Scaffold(
        topBar = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = background.color,
                content = {
                    SwitchTabButtons(
                        modifier = Modifier
                            .padding(
                                horizontal = AppDimens.paddingHorizontal,
                                vertical = AppDimens.paddingVertical
                            )
                            .height(AppDimens.switchTabsHeight)
                            .fillMaxWidth(),
                        state = state.switchTabButtonsGroupState,
                        onClick = onSwitchClick
                    )
                }
            )
        },
        content = { paddingValues ->
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = BraviTraTheme.colors.surface.color,
                content = {
                    Box(
                        modifier = Modifier
                            .padding(paddingValues)
                            .pullRefresh(pullToRefreshState)
                            .fillMaxSize()
                    ) {
                        // The list is declared before the indicator inside the Box, so the
                        // indicator is drawn on top of it at the top centre.
                        CouponsView(
                            state = state,
                            color = background,
                            onCouponClick = onCouponClick,
                            onCouponAppear = onCouponAppear,
                            onCouponActionClick = onCouponActionClick,
                            onJalneVelClick = onJalneVelClick
                        )
                        PullRefreshIndicator(
                            refreshing = isRefreshing,
                            state = pullToRefreshState,
                            modifier = Modifier.align(Alignment.TopCenter),
                            backgroundColor = BraviTraTheme.colors.primary.color,
                            contentColor = BraviTraTheme.colors.primary.onColor
                        )
                    }
                }
            )
        }
    )
}


@Composable
@Suppress("LongMethod", "LongParameterList")
private fun CouponsView(
    state: CouponsScreenState,
    color: ThemeColor,
    onCouponClick: (couponId: String) -> Unit,
    onCouponActionClick: (couponId: String) -> Unit,
    onJalneVelClick: () -> Unit,
    onCouponAppear: (couponId: String) -> Unit,
) {
    // When there are no coupons, the status panel replaces the whole list.
    if (!state.hasCoupons) {
        // verticalScroll makes this column scrollable, so drags reach the parent pullRefresh
        // modifier through nested scrolling even when the panel fits on screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center
        ) {
            StatusPanel(state.statusPanelState)
            // With Arrangement.Center this trailing spacer is centred together with the panel, so
            // the panel sits half of spacingXLarge above the true centre.
            Spacer(modifier = Modifier.height(AppDimens.spacingXLarge))
        }
    } else {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = AppDimens.paddingHorizontal,
                    end = AppDimens.paddingHorizontal
                ),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // hasCoupons can be true while availableCoupons is empty (for example when only future
            // coupons exist), so the status panel is then shown under the available-coupons title.
            item {
                Spacer(modifier = Modifier.height(AppDimens.paddingHorizontal))
                CouponStateTitle(stringResource(StringRes.availableCouponsTitle), color)
                if (state.availableCoupons.isEmpty())
                    StatusPanel(state.statusPanelState)
            }
            item {
                // A banner that has text goes here, above the available coupons, and is clickable;
                // a banner without text is handled near the end of the list.
                if (state.miviVexState?.text != null) {
                    BraviTraTheme.JalneVelTheme {
                        MiviVex(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(AppDimens.couponCardHeight),
                            state = state.miviVexState,
                            onClick = onJalneVelClick
                        )
                    }
                }
            }
            // Every available coupon gets a card whose clicks report that coupon's id.
            itemsIndexed(state.availableCoupons) { _, coupon ->
                LaunchedEffect(coupon.id) {
                    onCouponAppear(coupon.id)
                }
                CouponCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppDimens.couponCardHeight),
                    state = coupon,
                    onClick = { onCouponClick(coupon.id) },
                    onButtonClick = { onCouponActionClick(coupon.id) }
                )
            }
            // The future-coupons title and cards are emitted only when the list is non-empty.
            if (state.futureCoupons.isNotEmpty()) {
                item { CouponStateTitle(stringResource(StringRes.futureCouponsTitle), color) }
                // Future cards pass a null onClick and a no-op button handler, and they do not
                // report appearances.
                itemsIndexed(state.futureCoupons) { _, coupon ->
                    CouponCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(AppDimens.couponCardHeight),
                        state = coupon,
                        onClick = null,
                        onButtonClick = {},
                    )
                }
            }
            // A banner without text gets its own section title and is not clickable
            state.miviVexState?.text
                ?: state.miviVexState?.let {
                    // This runs only when miviVexState is non-null and its text is null: the elvis
                    // returns the text if there is one, so nothing is emitted here. With text "x"
                    // the banner appears only at the top; with a null text it appears only here;
                    // with a null state it appears nowhere.
                    item {
                        CouponStateTitle(stringResource(StringRes.bannerTitle), color)
                    }
                    item {
                        BraviTraTheme.JalneVelTheme {
                            // A null onClick keeps this text-less banner from responding to
                            // clicks.
                            MiviVex(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(AppDimens.couponCardHeight),
                                state = it,
                                onClick = null
                            )
                        }
                    }
                }
            // The caption item is added only when lastUpdateDate is non-null, and it is the last
            // entry in the list.
            state.lastUpdateDate?.let {
                item {
                    Spacer(modifier = Modifier.height(AppDimens.spacingSmall))
                    Text(
                        text = state.lastUpdateDate?.uppercase() ?: "",
                        color = BraviTraTheme.colors.surface.onExtraColor,
                        textAlign = TextAlign.Center,
                        style = BraviTraTheme.typography.captionLarge,
                    )
                    // A small bottom gap, so the caption does not touch the end of the scrollable
                    // area.
                    Spacer(modifier = Modifier.height(AppDimens.spacingTiny))
                }
            }
        }
    }
}
