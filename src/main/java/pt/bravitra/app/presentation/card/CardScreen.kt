/*
 * Hosts the card screen in a Voyager navigator: it gets a CardViewModel through Hilt, collects its
 * state and renders the shared card content inside the app theme. Content events flow back here: a
 * coupon tap logs and opens a detail bottom sheet on the top navigator, an action tap logs and
 * checks the coupon in a coroutine, the switch selects a store tab, and back pops the local
 * navigator.
 */
package pt.bravitra.app.presentation.card

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.designsystem.bottomsheet.toBottomSheetScreen
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.card.CardViewModel
import app.card.CardScreen as CardScreenContent
import coupons.StoreType
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import presentation.designsystem.utils.LocalOnTopNavigator
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.coupons.detail.CouponDetailScreen
import app.designsystem.foundation.AppTheme as BraviTraTheme

@Parcelize
class CardScreen : BraviTraScreen() {

    /**
     * The fixed key is also passed to every logging call as the screen identifier.
     */
    override val key: String
        get() = "CardScreen"

    @Composable
    override fun Content() {
        val cardViewModel: CardViewModel = getScreenModel()
        val onTopNavigator = LocalOnTopNavigator.current
        // currentOrThrow throws when no navigator is provided, so this screen must be shown inside
        // a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val coroutineScope = rememberCoroutineScope()
        // collectAsState recomposes the content each time the view model emits a new state.
        val cardState by cardViewModel.cardScreenState.collectAsState()

        BraviTraTheme {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = BraviTraTheme.colors.surface.color
            ) {
                CardScreenContent(state = cardState, onCouponClick = {
                    cardViewModel.logCouponTapped(
                        it,
                        key
                    )
                    onTopNavigator.push(
                        CouponDetailScreen(it).toBottomSheetScreen()
                    )
                }, onCouponAppear = {
                    cardViewModel.logPingoCouponTapped(it, key)
                }, onCouponActionClick = {
                    coroutineScope.launch {
                        // Both calls run in order in one coroutine, so the coupon check starts
                        // only after the log call returns.
                        cardViewModel.logPartnerCouponTapped(it, key)
                        cardViewModel.checkCoupon(it)
                    }

                },
                    onSwitchClick = { checked ->
                        cardViewModel.selectSwitchTab(if (checked) StoreType.PARTNERS.id else StoreType.PINGO_DOCE.id)
                    }, onBackClick = {
                        navigator.pop()
                    })
            }

        }

    }

}
