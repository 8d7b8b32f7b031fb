package accountscreen

import androidx.lifecycle.viewModelScope
import app.avatar.AvatarTopBarState
import app.balance.BalanceBannerState
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import app.presentation.progressbalance.ProgressBalanceBannerState
import app.session.CouponsManager
import app.session.LoyaltyFuelBenefits
import app.session.LoyaltyRepository
import app.session.SavingsRepository
import app.session.UserProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.models.coupons.CouponsList
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import resources.ResourcesProvider

/**
 * The account hub: the greeting with the card number, the points towards the next step, the card
 * balance, the savings and the fuel benefits, with the date they were last read (none for a user
 * without a card, whose savings are never read); refreshing reads them all again from the server.
 */
class DashboardViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val userManager: UserProfileRepository,
    private val loyaltyCardManager: LoyaltyRepository,
    private val savingsManager: SavingsRepository,
    private val couponsManager: CouponsManager,
    private val fuelBenefitsManager: LoyaltyFuelBenefits,
) : BaseViewModel() {

    /** The user's loyalty card; null until it is read and when there is none. */
    val loyaltyCardFlow: Flow<LoyaltyCard?> = loyaltyCardManager.cardsFlow()

    val refreshingState = MutableStateFlow(false)

    val dashboardState: StateFlow<AccountScreenState> = combineUiStates(
        userManager.observeUserProfile().toStateFlow(null),
        savingsManager.observeAccumulatorInfo().toStateFlow(null),
        savingsManager.submitSavings().toStateFlow(null),
        couponsManager.getCouponsFlow().toStateFlow(CouponsList()),
        fuelBenefitsManager.observeFuelBenefits().toStateFlow(null),
        savingsManager.observeSavings().toStateFlow(""),
    ) { user, accumulatorInfo, savings, coupons, fuelBenefits, updateDate ->
        AccountScreenState(
            lastUpdateDate = if (updateDate.isEmpty()) "" else resourcesProvider.context.getString(StringRes.lastUpdateFormat, updateDate),
            avatarTopBarState = user?.let { AvatarTopBarState.create(it, resourcesProvider) },
            accumulatorBalanceBannerState = accumulatorInfo?.let { ProgressBalanceBannerState.fromAccumulatorInfo(it, resourcesProvider) },
            savingsBannerState = savings?.let { BalanceBannerState.fromSavings(it, resourcesProvider) },
            cardBalanceBannerState = BalanceBannerState.fromCardBalance(coupons.cardBalance, resourcesProvider),
            fuelBalanceBannerState = fuelBenefits?.let { BalanceBannerState.fromFuelBenefits(it, resourcesProvider) },
        )
    }

    init {
        refreshAll()
    }

    /** Reads the profile, card, points, savings, coupons and fuel benefits again; refreshing until all are back. */
    fun refreshAll() {
        refreshingState.value = true
        viewModelScope.launch {
            userManager.syncUserProfile()
            loyaltyCardManager.updateLoyaltyCard()
            savingsManager.refreshAccumulatorSteps()
            savingsManager.syncSavings()
            couponsManager.fetchCoupons()
            fuelBenefitsManager.requestFuelBenefits()
            refreshingState.value = false
        }
    }
}
