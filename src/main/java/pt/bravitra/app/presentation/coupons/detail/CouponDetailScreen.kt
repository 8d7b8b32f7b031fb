/*
 * Shows one coupon's details in Compose: Content gets a Hilt-provided CouponDetailViewModel,
 * passes couponId to it, collects its uiState and renders CouponDetailView, whose activate action
 * records the screen key before activating.
 */
package pt.bravitra.app.presentation.coupons.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.hilt.getScreenModel
import coupon.detail.CouponDetailView
import coupon.detail.CouponDetailViewModel
import kotlinx.parcelize.Parcelize
import pt.bravitra.app.presentation.base.BraviTraScreen

@Parcelize
internal data class CouponDetailScreen(private val couponId: String) : BraviTraScreen() {
    override val key: String
        get() = "CouponDetailScreen"

    @Composable
    override fun Content() {
        val screenModel = getScreenModel<CouponDetailViewModel>()

        // Runs on every recomposition of Content, handing the same couponId to the model each
        // time.
        screenModel.setSearchQuery(couponId)

        val screenState by screenModel.uiState.collectAsState()

        CouponDetailView(
            state = screenState,
            onActivateCoupon = {
                screenModel.trackScreen(key)
                screenModel.activateCoupon()
            },
        )
    }
}
