package app.home

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import app.balance.BalanceBannerState
import app.productitem.ProductItemState
import resources.ResourcesProvider
import communication.banner.BannerItemState
import dormeren.HomeCouponsState
import communication.banner.CommunicationBannerCardState
import app.shoppinglist.ShoppingListStore
import app.coupon.CouponCardState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.session.AnalyticsV2Manager
import app.session.CatalogManager
import app.session.ClubManager
import app.session.CoachmarkManager
import app.session.CommunicationBannerRepository
import app.session.CouponRepository
import app.session.HomeLoader
import app.session.LoyaltyFuelBenefits
import app.session.LoyaltyRepository
import app.session.SavingsRepository
import app.session.JalneVelCoupons
import app.session.ShoppingListManager
import app.session.TrackerDispatcher
import app.session.UserProfileRepository
import app.session.QualaVikRepository
import app.analytics.AnalyticsEvent
import app.promo.PromoEvent
import pt.bravitra.app.data.local.models.coupons.CouponsList
import pt.bravitra.app.data.local.models.products.CatalogProduct
import app.balance.BenefitCardState
import app.navigation.screens.BaseViewModel

class HomeViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val loyaltyCardManager: LoyaltyRepository,
    storeManager: HomeLoader,
    private val catalogManager: CatalogManager,
    private val clubsManager: ClubManager,
    private val userManager: UserProfileRepository,
    private val coachmarkManager: CoachmarkManager,
    private val jalneVelManager: JalneVelCoupons,
    private val communicationBannerManager: CommunicationBannerRepository,
    private val fuelBenefitsManager: LoyaltyFuelBenefits,
    private val couponsManager: CouponRepository,
    private val savingsManager: SavingsRepository,
    private val qualaVikManager: QualaVikRepository,
    private val shoppingListManager: ShoppingListManager,
    private val analyticsManager: TrackerDispatcher,
    private val analyticsV2Manager: AnalyticsV2Manager
) : BaseViewModel(), ShoppingListStore {

    private val refreshing = MutableStateFlow(false)

    /**
     * Only a null result maps to false. Any non-null cards value counts as true.
     */
    private val loyaltyCardState = loyaltyCardManager.cardsFlow()
        .map { cards -> cards != null }
        .toStateFlow(false)

    private val couponsList = couponsManager.getCouponsFlow().toStateFlow(CouponsList())

    private val couponCount = couponsManager.homeCouponsLimit()

    private val jalneVelBanner = jalneVelManager.observeJalneVelReward().toStateFlow(null)

    /**
     * Deferred, so loadPrizes is not called until homeCards is first built.
     */
    private val qualaVikPrizes by lazy {
        qualaVikManager.loadPrizes().toStateFlow(null)
    }

    private val qualaVikRegistration by lazy {
        qualaVikManager.observeRegistration().toStateFlow(null)
    }

    private val qualaVikStatus by lazy {
        qualaVikManager.observeStatus().toStateFlow(null)
    }

    /**
     * Emits only once both status and registration are non-null, and stays null until then.
     */
    private val qualaVikCombined by lazy {
        combine(
            qualaVikStatus.filterNotNull(),
            qualaVikRegistration.filterNotNull()
        ) { status, registration ->
            status to registration
        }.toStateFlow(null)
    }

    private val couponsState by lazy {
        couponsList.mapState { it.coupons.size }
    }

    private val banners by lazy {
        communicationBannerManager.observeBanners()
            .toStateFlow(emptyList())
            .mapState { items -> items.map { BannerItemState.create(it) } }
    }

    private val products = ArrayList<CatalogProduct>()

    private val productItems = mutableStateListOf<ProductItemState>()

    /**
     * Keep this block below products and productItems. viewModelScope runs on Main.immediate, so
     * the collector can run inside init, before any property declared later is initialized.
     */
    init {
        viewModelScope.launch {
            // Each emission replaces both lists, so they only ever hold the latest page (page 1,
            // 10 items). products keeps the raw models for lookups, and productItems holds the UI
            // states in the same order.
            catalogManager.getProducts(1, 10)
                .map { items ->
                    products.clear()
                    products.addAll(items)
                    items.map { ProductItemState.create(it, resourcesProvider) }
                }
                .collectLatest { states ->
                    productItems.clear()
                    productItems.addAll(states)
                }
        }
    }

    private val couponsSummary by lazy {
        couponsList.mapState { it.coupons }
    }

    private val fuelBenefitsState = fuelBenefitsManager.observeFuelBenefits()
        .toStateFlow(null)
        .mapState { benefits -> benefits?.let { BenefitCardState.fromFuelBenefits(it, resourcesProvider) } }

    private val couponsDetails = couponsList
        .mapState { data -> BenefitCardState.fromCoupons(data.coupons, resourcesProvider) }

    private val couponsSorted by lazy {
        couponsList.mapState { data -> data.coupons.sortedBy { it.couponId } }
    }

    private val couponsSelected by lazy {
        couponsList.mapState { data -> data.coupons.map { CouponCardState.create(it, resourcesProvider) } }
    }

    /**
     * A missing profile or first name yields an empty string.
     */
    private val userName = userManager.observeUserProfile()
        .map { profile -> profile?.firstName.orEmpty() }
        .toStateFlow("")

    private val catalogPromotions by lazy {
        catalogManager.getCategoryRules()
            .toStateFlow(emptyList())
            .mapState { promotions -> promotions.filterNotNull() }
    }

    /**
     * Cards are built from every coupon, not only the first couponCount. The flag is true only
     * when the list is longer than the limit, e.g. a limit of 5 with 7 coupons gives true, and
     * exactly 5 gives false.
     */
    private val homeState = couponsSummary.combineState(jalneVelBanner) { couponsList, banner ->
        val items = couponsList.map { coupon ->
            CouponCardState.create(coupon, resourcesProvider)
        }
        val bannerState = banner?.let { CommunicationBannerCardState.create(it) }
        // More coupons exist than the home screen shows.
        HomeCouponsState(bannerState, items, couponCount < items.size)
    }

    private val storeState = storeManager.observeChosenStore().toStateFlow(null)

    private val savingsState by lazy {
        savingsManager.observeSavings()
            .map { savings -> savings?.let { BalanceBannerState.create(it, resourcesProvider) } }
            .toStateFlow(null)
    }

    /**
     * The vararg combine passes the 15 latest values as one array, so readers of this list depend
     * on the position of each source; reordering or inserting a source shifts every later index.
     * Stays null until the first subscriber arrives and every source has produced a value.
     */
    private val homeCards by lazy {
        combine(
            fuelBenefitsState,
            couponsDetails,
            banners.toStateFlow(emptyList()),
            userName,
            couponsSorted.toStateFlow(""),
            couponsSelected,
            homeState,
            catalogPromotions,
            refreshing,
            storeState,
            coachmarkManager.observeHomeCoachmarkSeen().toStateFlow(true),
            savingsState,
            coachmarkManager.observeCardCoachmarkSeen().toStateFlow(true),
            qualaVikPrizes,
            qualaVikCombined
        ) { values -> values.toList() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }

    private val storeChosen by lazy {
        storeState.mapState { store -> store != null }
    }

    // Clubs load first; the other sections then refresh in parallel.
    private suspend fun loadHomeData() = withContext(Dispatchers.IO + SupervisorJob()) {
        // Called directly rather than launched, so none of the section refreshes below start until
        // clubs have finished loading.
        clubsManager.loadClubs()
        val loyaltyJob = launch { loyaltyCardManager.refresh() }
        val couponsJob = launch { couponsManager.refresh() }
        val fuelBenefitsJob = launch { fuelBenefitsManager.refresh() }
        val jalneVelJob = launch { jalneVelManager.refresh() }
        val bannersJob = launch { communicationBannerManager.refresh() }
        val savingsJob = launch { savingsManager.refresh() }
        val qualaVikJob = launch { qualaVikManager.refresh() }
        val catalogJob = launch { catalogManager.refresh() }
        val coachmarkJob = launch { coachmarkManager.refresh() }
        listOf(
            couponsJob,
            jalneVelJob,
            savingsJob,
            fuelBenefitsJob,
            bannersJob,
            qualaVikJob,
            catalogJob,
            coachmarkJob,
            loyaltyJob
        ).forEach { it.join() }

        // Emitted only after every section's job has been joined, so the refresh indicator stays
        // on until the slowest section finishes.
        refreshing.emit(false)
    }

    fun trackScreenView() = analyticsManager.track(AnalyticsEvent.Home.Screen.View)

    fun refresh() {
        // Set before launching so the flag is already true when refresh() returns, before any
        // loading has started.
        refreshing.value = true
        viewModelScope.launch(SupervisorJob()) {
            loadHomeData()
        }
    }

    fun onCouponAdded(id: String) {
        viewModelScope.launch(Dispatchers.IO + SupervisorJob()) {
            couponsManager.activateCoupon(id)
        }
    }

    fun showCoachmark() = coachmarkManager.show()

    fun hideCoachmark() = coachmarkManager.hide()

    override fun getShoppingListDao() = shoppingListManager

    fun updateQuantity(bannerId: Int) {
        viewModelScope.launch(Dispatchers.IO) { communicationBannerManager.dismissBanner(bannerId) }
    }

    override fun updateCatalogProduct(product: CatalogProduct) {
        // The product must already be in productItems. If it is not, indexOfFirst returns -1 and
        // the assignment throws.
        val idx = productItems.indexOfFirst { it.id == product.sku }
        productItems[idx] = ProductItemState.create(product, resourcesProvider)
    }

    /**
     * Throws NoSuchElementException when no loaded product has this sku.
     */
    override fun findCatalogProduct(productId: String) =
        products.first { it.sku == productId }

    /**
     * Returns null when the id is not in the current coupon list.
     */
    fun findCoupon(id: String) =
        couponsSummary.value.firstOrNull { it.couponId == id }

    fun getLoyaltyCardState() = loyaltyCardState

    fun getHomeCards() = homeCards

    fun getCouponsState() = couponsState

    fun getProducts(): List<CatalogProduct> = products

    fun getStoreChosenState() = storeChosen

    fun isCoachmarkVisible() = coachmarkManager.isVisible

    /**
     * Position is the banner's index in the current banner list, or -1 if the id is not there. The
     * total is the list's current size.
     */
    fun trackProductView(bannerId: Int) =
        analyticsV2Manager.track(
            PromoEvent.Banners.Home.Preview(
                bannerId.toString(),
                HomeScreen.HOME.key,
                banners.value.indexOfFirst { it.id == bannerId }.toLong(),
                banners.value.size.toLong()
            )
        )

    fun trackProductAdd(bannerId: Int) =
        analyticsV2Manager.track(
            PromoEvent.Banners.Home.Dismiss(
                bannerId.toString(),
                HomeScreen.HOME.key,
                banners.value.indexOfFirst { it.id == bannerId }.toLong(),
                banners.value.size.toLong()
            )
        )

    fun trackProductRemove(bannerId: Int) =
        analyticsV2Manager.track(
            PromoEvent.Banners.Home.View(
                bannerId.toString(),
                HomeScreen.HOME.key,
                banners.value.indexOfFirst { it.id == bannerId }.toLong(),
                banners.value.size.toLong()
            )
        )

    /**
     * Position and total come from the current coupon list, and the position is -1 when the id is
     * absent.
     */
    fun trackCouponSelect(id: String) =
        analyticsV2Manager.track(
            PromoEvent.Coupons.Activation(
                id,
                HomeScreen.HOME.key,
                couponsSummary.value.indexOfFirst { it.couponId == id }.toLong(),
                couponsSummary.value.size.toLong()
            )
        )

    fun trackCouponRemove(id: String) =
        analyticsV2Manager.track(
            PromoEvent.Coupons.Click(
                id,
                HomeScreen.HOME.key,
                couponsSummary.value.indexOfFirst { it.couponId == id }.toLong(),
                couponsSummary.value.size.toLong()
            )
        )

    fun trackCouponView(id: String) =
        analyticsV2Manager.track(
            PromoEvent.Coupons.View(
                id,
                HomeScreen.HOME.key,
                couponsSummary.value.indexOfFirst { it.couponId == id }.toLong(),
                couponsSummary.value.size.toLong()
            )
        )
}
