/*
 * Renders the home tab as one vertically scrolling column of optional sections, driven by a
 * HomeTabViewState, with pull-to-refresh and every user action passed upward through callbacks.
 * HomeTabView decides which sections appear: balances are always shown, while coupons,
 * communication banners, flyers and product opportunities appear only when their state is present
 * and non-empty. Each private section wraps its children in HomeSection for shared width and
 * spacing, and one defaultPadding instance is threaded through so titles and rows line up. Two
 * LaunchedEffects push coachmark prompts onto the on-top navigator in sequence: the main prompt
 * first, and the accumulator prompt only once showMainCoachmark is false.
 */
package app.home

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.designsystem.foundation.AppTheme
import app.designsystem.foundation.ProvideAppTheme
import app.theme3.getAlternateScheme
import app.designsystem.feedbacktag.FeedbackTag
import app.designsystem.feedbacktag.FeedbackTagStyle
import dimens.AppDimens
import app.balance.BalanceBanner
import app.counter.banner.CounterMiviVex
import app.presentation.progressbalance.ProgressBalanceBanner
import app.productitem.ProductItem
import app.productitem.ProductItemState
import app.flyer.Flyer
import app.flyer.FlyerState
import dormeren.DormeRen
import dormeren.DormeRenState
import app.presentation.linkbutton.LinkButton
import pt.bravitra.app.R
import app.ui.decoration.modifyIf
import communication.banner.CommunicationBannerCardList
import communication.banner.CommunicationBannerCardState
import presentation.dalmedex.CoachmarkType
import presentation.designsystem.utils.LocalOnTopNavigator
import presentation.designsystem.utils.HiddenOnTopScreen
import app.designsystem.bottomsheet.toBottomSheetScreen
import pt.bravitra.app.presentation.dalmedex.prompt.CoachmarkPromptScreen
import pt.bravitra.app.presentation.main.home.AccumulatorCoachMarkPromptScreen
import app.presentation.linkbutton.LinkButtonState as LinkState
import app.theme4.Typography
import mivivex.MiviVex

/**
 * The caller owns pullRefreshState and scrollState, so it decides when a refresh starts and can
 * keep scroll position across recompositions; this composable only reads state.isRefreshing to
 * drive the indicator. The two nullable click callbacks are passed through to banners unchanged.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeTabView(
    modifier: Modifier,
    state: HomeTabViewState,
    pullRefreshState: PullRefreshState,
    scrollState: ScrollState,
    onSkipMainDalmedex: () -> Unit,
    onSkipAccumulatorDalmedex: () -> Unit,
    onAccumulatorLinkClick: () -> Unit,
    onFuelBalanceBannerClick: () -> Unit,
    onCardBalanceBannerClick: (() -> Unit)? = null,
    onQualaVikClick: (() -> Unit)? = null,
    onSeeAllCouponsClick: () -> Unit,
    onJalneVelBannerClick: () -> Unit,
    onCouponClick: (String) -> Unit,
    onCouponAppear: (String) -> Unit,
    onCouponActionClick: (String) -> Unit,
    onCommunicationBannerAppear: (Int) -> Unit,
    onCommunicationBannerDismiss: (Int) -> Unit,
    onCommunicationBannerClick: (Int) -> Unit,
    onFlyerClick: (Int, String?) -> Unit,
    onSeeAllOpportunitiesClick: () -> Unit,
    onProductClick: (String) -> Unit,
    onAddProductClick: (String) -> Unit,
    onRemoveProductClick: (String) -> Unit,
) {
    // Remembered without keys, so the same PaddingValues instance is reused on every
    // recomposition; a later change to AppDimens.spacingMedium is not picked up until this
    // composable leaves and re-enters composition.
    val defaultPadding = remember {
        PaddingValues(horizontal = AppDimens.spacingMedium)
    }

    // lastItem is used as a key in both effects below, so pushing or popping any on-top screen
    // re-runs them.
    val screensNavigator = LocalOnTopNavigator.current

    // When coachmark should be displayed
    LaunchedEffect(state.showMainCoachmark, screensNavigator.lastItem) {
        // The effect is keyed on showMainCoachmark and the top screen, so it re-runs when either
        // changes. The prompt is pushed only when nothing else is shown on top.
        if (state.showMainCoachmark && screensNavigator.lastItem == HiddenOnTopScreen) {
            // The push comes before onSkipMainDalmedex. If that callback turns showMainCoachmark
            // false, both effects re-launch, but lastItem is no longer HiddenOnTopScreen, so
            // neither pushes again while the prompt is open.
            screensNavigator.push(CoachmarkPromptScreen(CoachmarkType.HOME).toBottomSheetScreen())
            onSkipMainDalmedex()
        }
    }

    // When accumulator is available, and main coachmark was shown, then this coachmark should be
    // displayed
    LaunchedEffect(state.showMainCoachmark, state.showAccumulatorCoachmark, screensNavigator.lastItem) {
        // Requiring showMainCoachmark to be false orders the two prompts. Example: with both flags
        // true, only the first effect pushes; after the main flag turns false and the prompt
        // closes (lastItem back to HiddenOnTopScreen), this effect pushes the accumulator prompt.
        if (!state.showMainCoachmark && state.showAccumulatorCoachmark && screensNavigator.lastItem == HiddenOnTopScreen) {
            // Unlike the main coachmark, the skip callback runs before the push here.
            onSkipAccumulatorDalmedex()
            screensNavigator.push(AccumulatorCoachMarkPromptScreen.toBottomSheetScreen())
        }
    }

    // pullRefresh sits on the outer box so the drag gesture is detected over the whole scrolling
    // column, and the indicator can be overlaid on top of it.
    BoxWithConstraints(modifier = modifier.pullRefresh(pullRefreshState)) {
        // Available width, handed to the coupons carousel
        val screenWidth = remember(maxWidth) {
            maxWidth
        }

        // spacedBy inserts sectionsSpacing only between children that are actually emitted, so
        // skipped sections leave no gap.
        Column(
            modifier = Modifier.verticalScroll(scrollState).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(AppDimens.sectionsSpacing),
        ) {
            // The balances section is the only one with no visibility condition; it always shows
            // at least the welcome message.
            BalancesAndGameSection(
                state,
                defaultPadding,
                onAccumulatorLinkClick,
                onCardBalanceBannerClick,
                onFuelBalanceBannerClick,
                onQualaVikClick,
            )

            // This only checks that the state is non-null. CouponsSection itself draws nothing
            // inside its wrapper when couponCount is 0.
            state.couponState?.let {
                CouponsSection(
                    it,
                    state.couponsTitle,
                    state.couponsExpiringTitle,
                    defaultPadding,
                    screenWidth,
                    onCouponAppear,
                    onJalneVelBannerClick,
                    onCouponClick,
                    onCouponActionClick,
                    onSeeAllCouponsClick,
                )
            }

            if (state.banners.isNotEmpty()) {
                CommunicationSection(
                    state.banners,
                    defaultPadding,
                    onCommunicationBannerDismiss,
                    onCommunicationBannerClick,
                    onCommunicationBannerAppear
                )
            }

            // flyerState is nullable, so both null and empty lists skip the section.
            state.flyerState?.let {
                if (it.isNotEmpty()) {
                    FlyersSection(it, defaultPadding, onFlyerClick)
                }
            }

            // Reading isNotEmpty on the SnapshotStateList during composition subscribes to it, so
            // adding or removing items recomposes this check.
            if (state.productOpportunitiesState.isNotEmpty()) {
                ProductsOpportunitiesSection(
                    state.productOpportunitiesState,
                    defaultPadding,
                    onProductClick,
                    onAddProductClick,
                    onRemoveProductClick,
                    onSeeAllOpportunitiesClick,
                )                }

            // Trailing space after the last section; spacedBy also adds sectionsSpacing before it.
            Spacer(
                modifier = Modifier
                    .height(AppDimens.bottomSpacing),
            )
        }

        // Declared after the column so it draws above the content at the top centre of the box.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = AppTheme.colors.surface.color,
            contentColor = AppTheme.colors.primary.color,
        )
    }
}

/**
 * A title plus the banner list, sharing defaultPadding so both are inset the same way; the Int
 * callbacks are handed to the list unchanged.
 */
@Composable
private fun CommunicationSection(
    banners: List<CommunicationBannerCardState>,
    defaultPadding: PaddingValues,
    onCommunicationBannerDismiss: (Int) -> Unit,
    onCommunicationBannerClick: (Int) -> Unit,
    onCommunicationBannerAppear: (Int) -> Unit
) {
    HomeSection {
        HomePageTitle(defaultPadding, stringResource(R.string.communications_title))
        CommunicationBannerCardList(
            bannerCardList = banners,
            contentPadding = defaultPadding,
            onBannerClick = onCommunicationBannerClick,
            onBannerDismiss = onCommunicationBannerDismiss,
            onBannerAppear = onCommunicationBannerAppear,
        )
    }
}

/**
 * Shows at most one banner: the counter state takes priority over the winter state, and if both
 * are null nothing is drawn.
 */
@Composable
private fun QualaVikSection(
    state: HomeTabViewState,
    onQualaVikClick: (() -> Unit)?,
) {
    // Inside this provider AppTheme.colors resolves to the alternate (winter) palette, so the
    // banners' background comes from it.
    ProvideAppTheme(getAlternateScheme()) {
        when {
            state.counterMiviVexState != null -> {
                CounterMiviVex(
                    modifier = Modifier
                        .height(AppDimens.winterBannerHeight)
                        .fillMaxWidth(),
                    themeColor = AppTheme.colors.secondary,
                    state = state.counterMiviVexState,
                    onClick = onQualaVikClick,
                )
            }

            state.winterMiviVexState != null -> {
                MiviVex(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.secondary,
                    state = state.winterMiviVexState,
                    onClick = onQualaVikClick,
                )
            }
        }
    }
}

/**
 * The same see-all callback goes to both the header button and the list.
 */
@Composable
private fun ProductsOpportunitiesSection(
    state: SnapshotStateList<ProductItemState>,
    defaultPadding: PaddingValues,
    onProductClick: (String) -> Unit,
    onAddProductClick: (String) -> Unit,
    onRemoveProductClick: (String) -> Unit,
    onSeeAllOpportunitiesClick: () -> Unit,
    ) {
    HomeSection {
        HomePageTitleWithButton(
            defaultPadding,
            stringResource(R.string.product_opportunities_title),
            onSeeAllOpportunitiesClick
        )
        ProductOpportunitiesList(
            modifier = Modifier.fillMaxWidth(),
            list = state,
            onProductClick = onProductClick,
            onAddProductClick = onAddProductClick,
            onRemoveProductClick = onRemoveProductClick,
            onSeeAllOpportunitiesClick = onSeeAllOpportunitiesClick,
        )
    }
}

/**
 * Items get no key, so the LazyRow tracks them by position; the index from itemsIndexed is unused.
 * contentPadding uses spacingMedium directly, the same horizontal value as defaultPadding, so the
 * first item lines up with the section title.
 */
@Composable
private fun ProductOpportunitiesList(
    modifier: Modifier,
    list: List<ProductItemState>,
    onProductClick: (String) -> Unit,
    onAddProductClick: (String) -> Unit,
    onRemoveProductClick: (String) -> Unit,
    onSeeAllOpportunitiesClick: () -> Unit,
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = AppDimens.spacingMedium),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
    ) {
        // Each callback captures item.id, so clicks report the product's id, not its position in
        // the row.
        itemsIndexed(list) { _, item ->
            ProductItem(
                modifier = Modifier
                    .width(AppDimens.productItemWidth)
                    .height(AppDimens.productItemHeight),
                state = item,
                onClick = { onProductClick(item.id) },
                onIncrement = { onAddProductClick(item.id) },
                onDecrement = { onRemoveProductClick(item.id) },
            )
        }
    }
}

/**
 * Title plus a horizontal row of flyers; the padding is passed to the row as contentPadding rather
 * than applied around it.
 */
@Composable
private fun FlyersSection(
    flyers: List<FlyerState>,
    defaultPadding: PaddingValues,
    onFlyerClick: (Int, String?) -> Unit
) {
    HomeSection {
        HomePageTitle(defaultPadding, stringResource(R.string.flyers_title))
        FlyersList(
            flyers = flyers,
            defaultPadding = defaultPadding,
            onFlyerClick = onFlyerClick
        )
    }
}

/**
 * Because defaultPadding is contentPadding and not an outer padding, the row fills the full width
 * and items can scroll to the screen edge while still starting aligned with the title.
 */
@Composable
private fun FlyersList(
    modifier: Modifier = Modifier,
    flyers: List<FlyerState>,
    defaultPadding: PaddingValues,
    onFlyerClick: (Int, String?) -> Unit
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = defaultPadding,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.flyersSpacing),
    ) {
        // The whole flyer is made clickable from outside and reports its id and pdfUrl; pdfUrl may
        // be null, and the callback's String? parameter accepts that.
        itemsIndexed(flyers) { _, flyer ->
            Flyer(
                modifier = Modifier.clickable(
                    onClick = {
                        onFlyerClick(flyer.id, flyer.pdfUrl)
                    }
                ),
                state = flyer,
            )
        }
    }
}

/**
 * Unlike the other sections, defaultPadding pads the whole section here, because it contains no
 * horizontally scrolling rows that need to reach the edges.
 */
@Composable
private fun BalancesAndGameSection(
    state: HomeTabViewState,
    defaultPadding: PaddingValues,
    onAccumulatorBalanceBannerClick: () -> Unit,
    onCardBalanceBannerClick: (() -> Unit)?,
    onFuelBalanceBannerClick: () -> Unit,
    onQualaVikClick: (() -> Unit)?,
) {
    HomeSection(
        modifier = Modifier.padding(defaultPadding)
    ) {
        HomePageMainTitle(state.welcomeMessage)
        // The spacer is always emitted as its own child, so spacingLarge applies on both sides of
        // it; the extra top padding of spacingSmall is added only when at least one of the three
        // balance banners is present.
        Spacer(
            modifier = Modifier
                .modifyIf(
                    state.accumulatorBalanceBannerState != null ||
                        state.cardBalanceBannerState != null ||
                        state.fuelBalanceBannerState != null
                ) {
                    padding(top = AppDimens.spacingSmall)
                },
        )

        state.accumulatorBalanceBannerState?.let {
            ProgressBalanceBanner(
                modifier = Modifier.fillMaxWidth(),
                state = it,
                onClick = onAccumulatorBalanceBannerClick,
            )
        }

        // Only the card balance banner is marked highlighted; the fuel banner below uses the
        // default.
        state.cardBalanceBannerState?.let {
            BalanceBanner(
                modifier = Modifier.fillMaxWidth(),
                state = it,
                highlighted = true,
                onClick = onCardBalanceBannerClick,
            )
        }

        state.fuelBalanceBannerState?.let {
            BalanceBanner(
                modifier = Modifier.fillMaxWidth(),
                state = it,
                onClick = onFuelBalanceBannerClick,
            )
        }

        // The winter banner comes last inside the padded section, after any balance banners.
        QualaVikSection(
            state = state,
            onQualaVikClick = onQualaVikClick,
        )
    }
}

/**
 * When couponCount is 0 the wrapper column is still emitted, but it is empty.
 */
@Composable
private fun CouponsSection(
    couponsState: DormeRenState,
    couponsTitle: String,
    couponsExpiringTitle: String?,
    defaultPadding: PaddingValues,
    screenWidth: Dp,
    onCouponAppear: (String) -> Unit,
    onJalneVelBannerClick: () -> Unit,
    onCouponClick: (String) -> Unit,
    onCouponActionClick: (String) -> Unit,
    onSeeAllCouponsClick: () -> Unit,
) {
    HomeSection {
        if (couponsState.couponCount != 0) {
            // Grouping title, spacer and tag in their own Column keeps their spacing at
            // couponsTitleSpacing instead of HomeSection's spacingLarge; spacingLarge then applies
            // only between this group and the carousel.
            Column {
                HomePageTitle(
                    defaultPadding,
                    couponsTitle
                )
                Spacer(
                    modifier = Modifier
                        .height(AppDimens.couponsTitleSpacing),
                )
                // The alert tag appears only when an expiring-coupons title is supplied.
                if (couponsExpiringTitle != null) {
                    FeedbackTag(
                        modifier = Modifier.padding(defaultPadding),
                        text = couponsExpiringTitle,
                        style = FeedbackTagStyle.Alert,
                    )
                }
            }
            DormeRen(
                modifier = Modifier.fillMaxWidth(),
                state = couponsState,
                couponCardHeight = AppDimens.couponCardHeight,
                onJalneVelClick = onJalneVelBannerClick,
                onCouponClick = onCouponClick,
                onCouponActionClick = onCouponActionClick,
                onSeeAllCouponsClick = onSeeAllCouponsClick,
                onCouponAppear = onCouponAppear,
            )
        }
    }
}

/**
 * Shared wrapper for every section: full width, with spacingLarge between its direct children. The
 * caller's modifier is applied before fillMaxWidth.
 */
@Composable
private fun HomeSection(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingLarge)
    ) {
        content()
    }
}

/**
 * Spans the full width with no padding of its own; its only caller supplies the inset through the
 * section padding.
 */
@Composable
private fun HomePageMainTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        lineHeight = Typography.headlineLarge.lineHeight,
        style = Typography.headlineLarge,
    )
}

/**
 * Padding is applied before fillMaxWidth, so the text is inset inside a full-width slot, matching
 * the lazy rows' contentPadding.
 */
@Composable
private fun HomePageTitle(paddings: PaddingValues, text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(paddings).fillMaxWidth(),
        lineHeight = Typography.headlineSmall.lineHeight,
        style = Typography.headlineSmall,
    )
}

@Composable
private fun HomePageTitleWithButton(
    paddings: PaddingValues,
    text: String,
    onClick: () -> Unit,
) {
    // Padding wraps the whole row, so the title and the link button share the same inset.
    Row(
        modifier = Modifier
            .padding(paddings)
            .fillMaxWidth(),
    ) {
        // weight(1f) gives the text all width the button does not need, so long titles wrap
        // instead of pushing the button off the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            lineHeight = Typography.headlineSmall.lineHeight,
            style = Typography.headlineSmall,
        )

        LinkButton(
            state = LinkState(
                title = stringResource(R.string.see_all),
                icon = R.drawable.ic_arrow_right
            ),
            onClick = onClick,
        )
    }
}
