/*
 * Turns the session managers' data into state flows for the home screen and forwards the screen's
 * actions back to those managers. Most sources become state flows with a starting value, and
 * derived states are built from them with mapState or combineState. Fifteen of these are merged by
 * position into homeCards. refresh() raises the refreshing flag, runs loadHomeData() and always
 * lowers the flag again. The init block keeps the products and productItems lists filled in the
 * same order, and the lookup methods rely on that.
 */
package app.home

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import app.balance.BalanceBannerState
import app.productitem.ProductItemState
import resources.ResourcesProvider
import app.counter.banner.CounterMiviVexState
import app.di2.StringRes
import dormeren.DormeRenState
import app.flyer.FlyerState
import mivivex.MiviVexState
import app.shoppinglist.ShoppingListStore
import app.coupon.CouponCardState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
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
import app.session.CommunicationBannerManager
import app.session.CouponsManager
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
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import pt.bravitra.app.data.remote.models.response.Store
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikStatus
import pt.bravitra.app.data.remote.models.user.User
import app.navigation.screens.BaseViewModel
import tabs.MainTab

/**
 * The internal constructor properties can be reached by any type in the module that is handed this
 * view model, such as the task and mapper classes built with this.
 */
class HomeViewModel(
    internal val resourcesProvider: ResourcesProvider,
    internal val loyaltyCardManager: LoyaltyRepository,
    internal val storeManager: HomeLoader,
    private val catalogManager: CatalogManager,
    private val clubsManager: ClubManager,
    private val userManager: UserProfileRepository,
    private val coachmarkManager: CoachmarkManager,
    private val jalneVelManager: JalneVelCoupons,
    private val communicationBannerManager: CommunicationBannerManager,
    private val fuelBenefitsManager: LoyaltyFuelBenefits,
    internal val couponsManager: CouponsManager,
    internal val savingsManager: SavingsRepository,
    private val qualaVikManager: QualaVikRepository,
    private val shoppingListManager: ShoppingListManager,
    private val analyticsManager: TrackerDispatcher,
    private val analyticsV2Manager: AnalyticsV2Manager
) : BaseViewModel(), ShoppingListStore {

    /**
     * Raised by refresh() before its load starts and lowered when the load ends. It is read by
     * homeCards at index 8.
     */
    private val refreshing = MutableStateFlow(false)

    /**
     * Starts as false and becomes true once the cards flow emits a non-null value.
     */
    private val loyaltyCardState = loyaltyCardManager.cardsFlow()
        .map { cards -> cards != null }
        .toStateFlow(false)

    /**
     * Holds a default-constructed CouponsList until the manager emits. Every coupon-derived state
     * below is mapped from this one flow, so they all update together.
     */
    private val couponsList = couponsManager.getCouponsFlow().toStateFlow(CouponsList())

    /**
     * Read once when the view model is created. homeState compares it with the coupon count on
     * every emission.
     */
    internal val couponCount = couponsManager.homeCouponsLimit()

    /**
     * Null until a reward is emitted. While it is null, homeState builds no banner state.
     */
    private val jalneVelBanner = jalneVelManager.observeJalneVelReward().toStateFlow(null)

    /**
     * Whether the user joined the prize draw; null while the chosen store has no draw.
     */
    private val qualaVikPrizes by lazy {
        qualaVikManager.observeChosenStore().toStateFlow(null)
    }

    private val qualaVikRegistration by lazy {
        // Null until the first registration arrives. qualaVikCombined drops that null.
        qualaVikManager.observeRegistration().toStateFlow(null)
    }

    private val qualaVikStatus by lazy {
        // Null until the first status arrives. qualaVikCombined drops that null.
        qualaVikManager.observeStatus().toStateFlow(null)
    }

    /**
     * combine emits only after both filtered flows have produced a value, so this stays null until
     * then. After that it emits again whenever either side changes.
     */
    private val qualaVikCombined by lazy {
        combine(
            qualaVikStatus.filterNotNull(),
            qualaVikRegistration.filterNotNull()
        ) { status, registration ->
            combineStatuses(status, registration)
        }.toStateFlow(null)
    }

    /**
     * Renames the JVM getter of this delegated property so it does not clash with the
     * getCouponsState() function.
     */
    @get:JvmName("couponsStateFlow")
    private val couponsState by lazy {
        // Just the number of coupons, so a list of 7 coupons gives 7.
        couponsList.mapState { it.coupons.size }
    }

    /**
     * Starts as an empty list. The banner tracking methods read its current value to work out a
     * banner's position and the total count.
     */
    private val banners by lazy {
        communicationBannerManager.observeBanners()
            .map(BannerListMapper::mapBanners)
            .toStateFlow(emptyList())
    }

    /**
     * Always replaced together with productItems by the init block. findCatalogProduct searches
     * this list.
     */
    internal val products = ArrayList<CatalogProduct>()

    /**
     * A Compose snapshot list, so the screen recomposes when the init block or
     * updateCatalogProduct changes it.
     */
    internal val productItems = mutableStateListOf<ProductItemState>()

    /**
     * Each product list is first copied into products and then turned into item states.
     * collectLatest then replaces productItems, so for one emission the two lists hold the same
     * products in the same order.
     */
    init {
        viewModelScope.launch {
            ProductFilterFlow(catalogManager.getProducts(1, 10), this@HomeViewModel)
                .map { items ->
                    products.clear()
                    products.addAll(items)
                    items.map { ProductItemState.createState(it, resourcesProvider) }
                }
                .collectLatest { states ->
                    productItems.clear()
                    productItems.addAll(states)
                }
        }
    }

    /**
     * The full coupon list. findCoupon and the coupon tracking methods take positions and counts
     * from it.
     */
    private val couponsSummary by lazy {
        couponsList.mapState { it.coupons }
    }

    /**
     * Stays null until fuel benefits arrive, and a null value maps to null rather than to a
     * banner.
     */
    private val fuelBenefitsState = fuelBenefitsManager.observeFuelBenefits()
        .toStateFlow(null)
        .mapState { benefits -> benefits?.let { BalanceBannerState.fromFuelBenefits(it, resourcesProvider) } }

    /**
     * Rebuilds the balance banner from the card balance every time the coupon list changes.
     */
    private val couponsDetails = couponsList
        .mapState { data -> BalanceBannerState.fromCardBalance(data.cardBalance, resourcesProvider) }

    private val couponsSorted by lazy {
        couponsList.mapState { data -> CouponsCountLabel(this).formatCouponCount(data) }
    }

    private val couponsSelected by lazy {
        couponsList.mapState { data -> CouponsQuantityLabel(this).formatCouponsLabel(data) }
    }

    /**
     * A null profile is dropped, so the last greeting stays shown. The value is an empty string
     * before the first profile.
     */
    private val userName = UserGreetingFlow(userManager.observeUserProfile().filterNotNull(), this)
        .toStateFlow("")

    /**
     * Null promotions are removed before the flyers are mapped.
     */
    private val catalogPromotions by lazy {
        catalogManager.getCategoryRules()
            .toStateFlow(emptyList())
            .mapState { promotions -> FlyerState.mapFlyers(promotions.filterNotNull()) }
    }

    /**
     * The carousel shows the first couponCount coupons that are not future ones. The flag is true
     * only when the list is longer than the limit, e.g. a limit of 5 with 7 coupons gives true,
     * and exactly 5 gives false.
     */
    private val homeState = couponsList.combineState(jalneVelBanner) { couponsList, banner ->
        val items = ActiveCouponsFilter(this).filterActiveCoupons(couponsList).map { coupon ->
            CouponCardState.fromCoupon(coupon, resourcesProvider)
        }
        // A null reward gives a null banner state.
        val bannerState = banner?.let { MiviVexState.fromJalneVel(it) }
        // More coupons exist than the home screen shows.
        DormeRenState(bannerState, items, couponCount < couponsList.coupons.size)
    }

    /**
     * Null until a store is chosen. storeChosen and topBarTitle are both derived from it.
     */
    private val storeState = storeManager.observeChosenStore.toStateFlow(null)

    private val savingsState by lazy {
        AccumulatorInfoFlow(savingsManager.observeAccumulatorInfo(), this).toStateFlow(null)
    }

    /**
     * HomeStateCombiner reads the 15 latest values by their position in this array, so
     * reordering or inserting a source shifts every later index. Stays null until the first
     * subscriber arrives; every source is a state flow, so the first state follows at once.
     */
    @get:JvmName("homeCardsFlow")
    private val homeCards by lazy {
        // WhileSubscribed() starts the combined upstream with the first subscriber and stops it as
        // soon as the last one leaves, keeping the last value. Both coachmark flags start as true
        // until their flows emit.
        HomeStateFlow(
            arrayOf<Flow<*>>(
                fuelBenefitsState,
                couponsDetails,
                banners,
                userName,
                couponsSorted,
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
            ),
            this
        ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }

    /**
     * True once storeState holds a store, e.g. null gives false.
     */
    private val storeChosen by lazy {
        storeState.mapState { store -> store != null }
    }

    /** The chosen store's name for the top bar, or the default name before one is chosen. */
    val topBarTitle by lazy { storeState.mapState(StoreNameMapper(this)) }

    // Clubs load first; the other sections then refresh in parallel.
    private suspend fun loadHomeData() = withContext(Dispatchers.IO) {
        // The refresh jobs are launched only after loadClubs returns. If it throws, none of them
        // start and the exception reaches refresh().
        clubsManager.loadClubs()
        // Each launch is a child of the withContext scope. If one job fails, its siblings are
        // cancelled and withContext rethrows the failure.
        val loyaltyJob = launch { LoadCartTask(this@HomeViewModel)(this) }
        val couponsJob = launch { LoadOffersTask(this@HomeViewModel)(this) }
        val fuelBenefitsJob = launch { refreshFuelBenefits() }
        val jalneVelJob = launch { claimFreeShake() }
        val bannersJob = launch { communicationBannerManager.refresh() }
        val savingsJob = launch { RefreshCouponsTask(this@HomeViewModel)(this) }
        val qualaVikJob = launch { refreshQualaVik() }
        val catalogJob = launch { refreshCatalog() }
        val coachmarkJob = launch { coachmarkManager.refresh() }
        // Every job is joined before the flag is lowered, so refreshing stays true until the
        // slowest section has finished.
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

        // Lowers the flag on success. refresh() lowers it again in its finally block, which also
        // covers failures.
        refreshing.emit(false)
    }

    /**
     * Called by qualaVikCombined for each pair. The observed status becomes the shown status and
     * the registration becomes the current one.
     */
    private fun combineStatuses(
        qualaVikStatus: QualaVikStatus,
        ranking: QualaVikStatus
    ): CounterMiviVexState {
        // Named arguments keep ranking and qualaVikStatus apart even though both have the
        // same type.
        return CounterMiviVexState.create(
            currentWinterDrawStatus = ranking,
            shownWinterDrawStatus = qualaVikStatus,
            resourcesProvider = resourcesProvider
        )
    }

    /**
     * Run in parallel by loadHomeData(). qualaVikStatus and qualaVikRegistration then pick up the
     * result through their flows.
     */
    private suspend fun refreshQualaVik() {
        qualaVikManager.syncDrawStatus()
    }

    private suspend fun claimFreeShake() {
        jalneVelManager.startJalneVel()
    }

    private suspend fun refreshCatalog() {
        catalogManager.refresh()
    }

    private suspend fun refreshFuelBenefits() {
        fuelBenefitsManager.requestFuelBenefits()
    }

    /**
     * Records the home screen view event with the first tracker.
     */
    fun trackScreenView() = analyticsManager.track(AnalyticsEvent.Home.Screen.View)

    fun logQualaVikClick() = analyticsManager.track(AnalyticsEvent.Home.QualaVikClick)

    /**
     * The flag is set synchronously, so the screen sees the refresh start before the coroutine
     * runs.
     */
    fun refresh() {
        refreshing.value = true
        viewModelScope.launch {
            try {
                loadHomeData()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed load ends the refresh; the sections keep their previous data.
            } finally {
                refreshing.value = false
            }
        }
    }

    fun onCouponAdded(id: String) {
        // The SupervisorJob in the context replaces viewModelScope's job as parent, so the
        // activation is not cancelled when the scope is.
        viewModelScope.launch(Dispatchers.IO + SupervisorJob()) {
            couponsManager.activateCoupon(id)
        }
    }

    fun showCoachmark() = coachmarkManager.show()

    fun hideCoachmark() = coachmarkManager.hide()

    /** The home coachmark was shown, so it is not shown again. */
    fun skipMainDalmeDex() = coachmarkManager.markHomeSeen()

    /** The accumulator coachmark was shown, so it is not shown again. */
    fun skipAccumulatorDalmeDex() = coachmarkManager.markCardSeen()

    /**
     * The shopping list manager serves as the ShoppingListStore's data access object.
     */
    override fun getShoppingListDao() = shoppingListManager

    override fun findShoppingListProduct(productId: String) = getCartProduct(productId)

    /**
     * Returns null when the shopping list has no product with this id.
     */
    fun getCartProduct(idDB: String): ShoppingListProduct? = shoppingListManager.getProduct(idDB)

    /**
     * Dismisses the communication banner with this id on the IO dispatcher.
     */
    fun updateQuantity(bannerId: Int) {
        viewModelScope.launch(Dispatchers.IO) { communicationBannerManager.dismissBanner(bannerId) }
    }

    /**
     * The product must already be in productItems. Otherwise indexOfFirst gives -1 and the
     * assignment throws. Only the item state is replaced; the products list is left as it is.
     */
    override fun updateCatalogProduct(product: CatalogProduct) {
        val idx = productItems.indexOfFirst { it.id == product.id }
        productItems[idx] = ProductItemState.createState(product, resourcesProvider)
    }

    /**
     * Throws NoSuchElementException when no loaded product has this id.
     */
    override fun findCatalogProduct(productId: String) =
        products.first { it.id == productId }

    /**
     * Returns null when the current coupon list has no coupon with this id.
     */
    fun findCoupon(id: String) =
        couponsSummary.value.firstOrNull { it.id == id }

    fun getLoyaltyCardState() = loyaltyCardState

    /**
     * Returns the same lazily built state flow on every call. Its value is null until it has a
     * subscriber.
     */
    fun getHomeCards() = homeCards

    fun getCouponsState() = couponsState

    fun getProducts(): List<CatalogProduct> = products

    fun getStoreChosenState() = storeChosen

    fun isCoachmarkVisible() = coachmarkManager.isVisible

    /**
     * The position is the banner's index in the current banner list, or -1 if it is absent. For
     * example, the second of three banners gives position 1 and count 3.
     */
    fun trackBannerClick(bannerId: Int) =
        analyticsV2Manager.track(
            PromoEvent.BannerEvent.BannerPreviewEvent.Click(
                bannerId.toString(),
                MainTab.HOME.key,
                banners.value.indexOfFirst { it.id == bannerId }.toLong(),
                banners.value.size.toLong()
            )
        )

    /**
     * Uses the same position and count as trackBannerClick, for a dismissal.
     */
    fun trackBannerDismiss(bannerId: Int) =
        analyticsV2Manager.track(
            PromoEvent.BannerEvent.BannerPreviewEvent.Dismiss(
                bannerId.toString(),
                MainTab.HOME.key,
                banners.value.indexOfFirst { it.id == bannerId }.toLong(),
                banners.value.size.toLong()
            )
        )

    /**
     * Uses the same position and count as trackBannerClick, for a view.
     */
    fun trackBannerView(bannerId: Int) =
        analyticsV2Manager.track(
            PromoEvent.BannerEvent.BannerPreviewEvent.View(
                bannerId.toString(),
                MainTab.HOME.key,
                banners.value.indexOfFirst { it.id == bannerId }.toLong(),
                banners.value.size.toLong()
            )
        )

    /**
     * The position comes from couponsSummary, for example the first of 4 coupons gives 0 and 4. An
     * unknown id gives -1.
     */
    fun trackCouponSelect(id: String) =
        analyticsV2Manager.track(
            PromoEvent.CouponEvent.Activation(
                id,
                MainTab.HOME.key,
                couponsSummary.value.indexOfFirst { it.id == id }.toLong(),
                couponsSummary.value.size.toLong()
            )
        )

    /**
     * Uses the same coupon position and count as trackCouponSelect, for a click.
     */
    fun trackCouponClick(id: String) =
        analyticsV2Manager.track(
            PromoEvent.CouponEvent.Click(
                id,
                MainTab.HOME.key,
                couponsSummary.value.indexOfFirst { it.id == id }.toLong(),
                couponsSummary.value.size.toLong()
            )
        )

    /**
     * Uses the same coupon position and count as trackCouponSelect, for a view.
     */
    fun trackCouponView(id: String) =
        analyticsV2Manager.track(
            PromoEvent.CouponEvent.View(
                id,
                MainTab.HOME.key,
                couponsSummary.value.indexOfFirst { it.id == id }.toLong(),
                couponsSummary.value.size.toLong()
            )
        )

    /**
     * A Flow that implements collect directly. It subscribes to the profile flow and passes every
     * User through a UserGreetingCollector.
     */
    private inner class UserGreetingFlow(
        private val source: Flow<User>,
        private val viewModel: HomeViewModel
    ) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(UserGreetingCollector(collector, viewModel))
        }
    }

    private inner class UserGreetingCollector(
        private val collector: FlowCollector<String>,
        private val viewModel: HomeViewModel
    ) : FlowCollector<User> {

        /**
         * Formats the localized greeting with the user's first name and emits one string for each
         * profile.
         */
        override suspend fun emit(value: User) {
            val context = viewModel.resourcesProvider.context
            val greeting = context.getString(StringRes.home_greeting, value.firstName)
            collector.emit(greeting)
        }
    }

    /**
     * Used as the mapping function for topBarTitle, so each store value becomes a title string.
     */
    private inner class StoreNameMapper(
        private val viewModel: HomeViewModel
    ) : (Store?) -> String {

        override fun invoke(store: Store?): String {
            return store.storeNameOrDefault(viewModel)
        }
    }

    /**
     * A null receiver falls back to the default store name resource.
     */
    private fun Store?.storeNameOrDefault(viewModel: HomeViewModel): String {
        return this?.name ?: viewModel.resourcesProvider.context.getString(StringRes.default_store_name)
    }
}
