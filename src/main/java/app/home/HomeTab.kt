/*
 * Defines the home tab of the main screen: its content is a scaffold with a top bar and a
 * HomeTabView driven by the home cards state that HomeViewModel exposes. Content reads several
 * navigators from composition locals: the parent navigator for full-screen pushes, the root
 * navigator for coupon detail bottom sheets and banner screens, and the tab navigator for
 * switching to the coupons tab. User actions from HomeTabView come back through callbacks that
 * record tracking events on the view model first and then navigate or update state. CustomFab adds
 * a floating card button whose badge count comes from the same view model type.
 */
package app.home

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.FloatingCenterButton
import cafe.adriel.voyager.hilt.getNavigatorScreenModel
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import catalog.openCatalog
import coupons2.CouponsTab
import dimens.AppDimens as Dimens
import app.home2.MainScreenTab
import app.home2.HomeViewModel as MainViewModel
import app.designsystem.bottomsheet.toBottomSheetScreen
import navigation.LocalRootNavigator
import notifications.openNotifications
import pt.bravitra.app.presentation.account.screen.AccountScreen
import pt.bravitra.app.presentation.card.CardScreen
import pt.bravitra.app.presentation.common.product.startProductDetail
import pt.bravitra.app.presentation.common.search.openSearch
import pt.bravitra.app.presentation.communication.CommunicationZalveNexScreen
import pt.bravitra.app.presentation.coupons.detail.CouponDetailScreen
import pt.bravitra.app.presentation.flyer.openFlyer
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.qualaVik.router.QualaVikRouterScreen
import pt.bravitra.app.R
import app.designsystem.foundation.AppTheme
import app.avatar.HomeTopBar

object HomeTab : MainScreenTab {

    /**
     * Fixed key for this tab; tab selection in this file addresses tabs by key, as with
     * CouponsTab.key.
     */
    override val key: String
        get() = "HomeTab"

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {
        // The cast throws unless the tab is hosted in MainActivity; the activity is passed to the
        // open helpers below.
        val activity = LocalContext.current as MainActivity
        val rootNavigator = LocalRootNavigator.current
        // currentOrThrow fails when no navigator is provided, so the tab must be shown inside a
        // Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val tabNavigator = LocalTabNavigator.current
        val viewModel = getScreenModel<HomeViewModel>()
        // Requires a nested navigator: parent!! throws at the top level, and the main view model
        // is obtained at the parent navigator's scope.
        val mainViewModel = navigator.parent!!.getNavigatorScreenModel<MainViewModel>()
        // Holds the tab selection state, used below to mark the coupons tab as selected.
        val tabSelection = mainViewModel.tabs.collectAsState().value
        // A null value means no home data yet; the whole screen waits for it.
        val state by viewModel.getHomeCards().collectAsState()
        // While state is null, refreshing is reported as false; pulling calls viewModel.refresh().
        val pullRefreshState = rememberPullRefreshState(
            refreshing = state?.isRefreshing ?: false,
            onRefresh = { viewModel.refresh() }
        )

        // Nothing is composed until state is non-null, so the scroll state and top bar animation
        // start only with the first data.
        state?.let { currentState ->
            val scrollState = rememberScrollState()
            // Elevate the top bar once the content has been scrolled
            val topBarElevation by animateDpAsState(
                if (scrollState.canScrollBackward) Dimens.Elevation.topBar.scrolled else 0.dp
            )
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    val hasUnreadNotifications by viewModel.getLoyaltyCardState().collectAsState()
                    val topBarTitle by viewModel.topBarTitle.collectAsState()
                    Surface(
                        color = AppTheme.colors.surface.color,
                        elevation = topBarElevation
                    ) {
                        // Positional arguments: modifier, title, unread flag from
                        // getLoyaltyCardState, then the notification, account and search actions
                        // in that order.
                        HomeTopBar(
                            Modifier.background(AppTheme.colors.surface.color),
                            topBarTitle,
                            hasUnreadNotifications,
                            { openNotifications(activity) },
                            { navigator.parent?.push(AccountScreen()) },
                            { openSearch(activity) },
                        )
                    }
                }
            ) { padding ->
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = AppTheme.colors.surface.color
                ) {
                    // Arguments are positional, so their order must match HomeTabView's
                    // parameters. Lambdas wrapped in remember keep one instance across
                    // recompositions, and the ones keyed on viewModel are rebuilt only when the
                    // view model instance changes.
                    HomeTabView(
                        Modifier.padding(padding),
                        currentState,
                        pullRefreshState,
                        scrollState,
                        viewModel::skipMainDalmeDex,
                        viewModel::skipAccumulatorDalmeDex,
                        remember { { openPrimaryShortcut(activity) } },
                        remember { { openSecondaryShortcut(activity) } },
                        null,
                        {
                            // The click is logged before navigating, so it is recorded even if the
                            // push does nothing.
                            viewModel.logQualaVikClick()
                            navigator.parent?.push(QualaVikRouterScreen())
                        },
                        {
                            // Updates the main view model's selection and the tab navigator
                            // together, so the bottom bar and the shown tab agree.
                            tabSelection.selectItem(CouponsTab.key)
                            tabNavigator.current = CouponsTab
                        },
                        remember { { openCoupons(viewModel, navigator.parent!!) } },
                        remember(viewModel) {
                            { id: String ->
                                viewModel.trackCouponClick(id)
                                // The click is tracked even when no coupon matches the id; in that
                                // case no screen opens.
                                val coupon = viewModel.findCoupon(id)
                                if (coupon != null) {
                                    // The detail opens as a bottom sheet on the root navigator,
                                    // above the tabs.
                                    rootNavigator.push(CouponDetailScreen(coupon.id).toBottomSheetScreen())
                                }
                            }
                        },
                        viewModel::trackCouponView,
                        { link: String ->
                            viewModel.trackCouponSelect(link)
                            // The select event is tracked first, then the view model handles the
                            // added coupon for that link.
                            viewModel.onCouponAdded(link)
                        },
                        { index: Int -> viewModel.trackBannerView(index) },
                        { index: Int ->
                            viewModel.trackBannerDismiss(index)
                            // After the dismiss is tracked, updateQuantity receives the same
                            // banner index.
                            viewModel.updateQuantity(index)
                        },
                        { index: Int ->
                            viewModel.trackBannerClick(currentState.banners[index].id)
                            // Tracking reads the banner id at this index in currentState.banners,
                            // so the index must lie inside that list; the opened screen gets the
                            // index itself.
                            rootNavigator.push(CommunicationZalveNexScreen(index))
                        },
                        remember { { flyerId: Int, title: String? -> openFlyer(activity, flyerId, title) } },
                        { openCatalog(activity) },
                        remember(viewModel) {
                            { productId: String ->
                                val product = viewModel.findCatalogProduct(productId)
                                // The looked-up product goes straight to startProductDetail
                                // without a null check here.
                                activity.startProductDetail(product)
                            }
                        },
                        remember(viewModel) { { productId: String -> viewModel.addToShoppingList(productId) } },
                        remember(viewModel) { { productId: String -> viewModel.removeFromShoppingList(productId) } },
                    )
                }
            }
        }
    }

    @Composable
    override fun CustomFab() {
        val viewModel = getScreenModel<HomeViewModel>()
        // The badge count comes from getCouponsState and recomposes the button when it changes.
        val cardBadgeCount by viewModel.getCouponsState().collectAsState()
        val navigator = LocalNavigator.currentOrThrow

        // Pressing the button pushes CardScreen onto the parent navigator; with no parent, nothing
        // is pushed.
        FloatingCenterButton(
            Modifier,
            { navigator.parent?.push(CardScreen()) },
            stringResource(R.string.my_card),
            R.drawable.ic_card,
            badgeCount = cardBadgeCount
        )
    }

}
