package coupon.detail

import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.promo.PromoEvent
import app.session.AnalyticsV2Manager
import app.session.CouponsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import resources.ResourcesProvider

/**
 * Screen ViewModel responsible for driving the coupon detail screen.
 *
 * The identifier of the coupon to display is set through [setSearchQuery].
 *
 * To fetch the state of the coupon we observe the coupons flow of the
 * [CouponDetailViewModel.couponsManager].
 *
 * If the user interacts with the activation button we ask the [couponsManager]
 * to activate the coupon.
 *
 * To map the data to UI ready values, we use the [CouponDetailScreenState].
 *
 * @property couponsManager Repository that abstracts the local caching and
 * availability of all coupon related data to be used by the app.
 * @param resourcesProvider Translation layer from the pure app code and the android
 * resource framework in order to obtain localized strings.
 */
class CouponDetailViewModel(
    private val couponsManager: CouponsManager,
    private val resourcesProvider: ResourcesProvider,
    private val analyticsV2Manager : AnalyticsV2Manager
) : BaseViewModel() {

    /**
     * Starts as null; filterNotNull keeps uiState from emitting until setSearchQuery is called.
     */
    private val searchQuery     = MutableStateFlow<String?>(null)
    private val couponsListFlow = couponsManager.getCouponsFlow()

    /**
     * The final state of the screen to be driven to the UI through the combination
     * of two upstream data sources deriving from the [couponsListFlow] and
     * [searchQuery].
     */
    val uiState = searchQuery.filterNotNull().combine(couponsListFlow) { searchQueryCoupon, couponsList ->
        couponsList.coupons.firstOrNull { coupon ->
            coupon.id == searchQueryCoupon
        }?.let { coupon ->
            CouponDetailScreenState.fromCoupon(coupon, resourcesProvider)
        } ?: CouponDetailScreenState(
            imageUrl = "",
            couponTitle = "",
            date = "",
            couponDetails = emptyList(),
            barcodeNumber = null
        )
    }.asUiState(initialValue = CouponDetailScreenState(
        imageUrl = "",
        couponTitle = "",
        date = "",
        couponDetails = emptyList(),
        barcodeNumber = null
    ))

    /**
     * Sets the ID of the coupon we want to display.
     * Actually, setting a new value here to the [searchQuery] will cause a chain of
     * dependent updates prcoessing all data changes we are interested in (between
     * those the coupon list data and the actual update of the UI).
     *
     * @param id ID of the coupon we want to display.
     */
    fun setSearchQuery(id: String) {
        searchQuery.value = id
    }

    /**
     * Send the request to the [couponsManager] to activate the current coupon.
     */
    fun activateCoupon() {
        // Passing a new SupervisorJob makes it this coroutine's parent, so cancelling
        // viewModelScope does not cancel the activation.
        viewModelScope.launch(Dispatchers.IO + SupervisorJob()) {
            // The id is read when the coroutine runs; if none is set, nothing is activated.
            searchQuery.value?.also { coupon ->
                couponsManager.activateCoupon(coupon)
            }
        }
    }

    fun trackScreen(screenName: String) {
        // Throws if called before setSearchQuery, because the id is force-unwrapped.
        analyticsV2Manager.trackEvent(PromoEvent.CouponEvent.Activation(
             searchQuery.value!!, screenName))
    }
}
