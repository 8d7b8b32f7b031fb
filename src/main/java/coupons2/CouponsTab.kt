/*
 * Hosts the coupons screen as a main-screen tab and adds a floating card button to it. Content
 * gets the CouponsViewModel screen model, collects its loading and UI state flows, and hands them
 * with event callbacks to CouponsScreenView, which forwards user actions back to the view model or
 * to the navigators. Detail and coachmark sheets go on the on-top navigator, while card and other
 * screens go on the parent navigator.
 */
package coupons2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.bottomsheet.toBottomSheetScreen
import app.di2.Drawables
import app.di2.StringRes
import app.home2.MainScreenTab
import app.ui.buttons.FloatingCenterButton
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import coupons.CouponsScreenState
import coupons.CouponsScreenView
import kotlinx.coroutines.launch
import presentation.dalmedex.CoachmarkType
import presentation.designsystem.utils.LocalOnTopNavigator
import pt.bravitra.app.presentation.card.CardScreen
import pt.bravitra.app.presentation.dalmedex.prompt.CoachmarkPromptScreen
import pt.bravitra.app.presentation.coupons.detail.CouponDetailScreen

object CouponsTab : MainScreenTab {
    override val key: String
        get() = "CouponsTab"

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun Content() {
        val viewModel = getScreenModel<CouponsViewModel>()
        val onTopNavigator = LocalOnTopNavigator.current
        val navigator = LocalNavigator.currentOrThrow
        val coroutineScope = rememberCoroutineScope()
        val isRefreshingState = viewModel.loadingState.collectAsState()
        // The collected loading flag drives the pull-refresh indicator, and a pull gesture calls
        // refreshCoupons.
        val swipeRefreshState = rememberPullRefreshState(getSwitchChecked(isRefreshingState), { viewModel.refreshCoupons() })
        // Shows the coupons coachmark prompt when it is still pending
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs this block once when Content enters composition.
            // dismissCoachmark is called only after the prompt has been pushed, so the prompt is
            // marked as handled once it is on screen.
            if (viewModel.isCoachmarkPending()) {
                onTopNavigator.push(CoachmarkPromptScreen(CoachmarkType.COUPONS).toBottomSheetScreen())
                viewModel.dismissCoachmark()
            }
        }
        // The arguments are positional: screen state, refreshing flag, pull state, switch-button
        // callback (its argument is passed through toInt), coupon click, coupon view, coupon
        // select and the final navigation callback.
        CouponsScreenView(
            getCouponsState(viewModel.uiState.collectAsState()),
            getSwitchChecked(isRefreshingState),
            swipeRefreshState,
            { viewModel.selectSwitchButton(it.toInt()) },
            { couponId ->
                viewModel.trackCouponClick(couponId)
                // The click is tracked first, and then the detail screen opens as a bottom sheet.
                onTopNavigator.push(CouponDetailScreen(couponId).toBottomSheetScreen())
            },
            viewModel::trackCouponView,
            { couponId ->
                coroutineScope.launch {
                    // The activation is tracked before the coupon is selected. Both run in order
                    // inside one coroutine tied to this composition.
                    viewModel.trackCouponSelect(couponId)
                    viewModel.selectCoupon(couponId)
                }
            },
            {
                // The `!!` throws if this tab has no parent navigator. CustomFab uses a safe call
                // instead, so its push is skipped in that case.
                JalneVelNavigator.navigate(viewModel, navigator.parent!!)
            }
        )
    }

    @Composable
    override fun CustomFab() {
        val viewModel = getScreenModel<CouponsViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        val switchButtonState = viewModel.listId.collectAsState()
        // badgeCount reads the collected listId value, so the badge recomposes whenever listId
        // emits.
        FloatingCenterButton(
            text = stringResource(StringRes.card_button),
            modifier = Modifier,
            onClick = {
                navigator.parent?.push(CardScreen())
            },
            icon = Drawables.ic_card,
            badgeCount = getSelectedTab(switchButtonState)
        )
    }

    /**
     * These helpers only read State.value. Reading it during composition subscribes the caller to
     * later changes.
     */
    private fun getSwitchChecked(state: State<Boolean>): Boolean = state.value

    private fun getCouponsState(state: State<CouponsScreenState>): CouponsScreenState = state.value

    private fun getSelectedTab(state: State<Int>): Int = state.value
}
