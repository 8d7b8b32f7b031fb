/*
 * Drives the home screen models and view models of a component signed in through AccountTesting,
 * reading results the way the screens do. Each flow is kept collected by awaitState, which pumps
 * the main looper until a predicate holds or 15 seconds pass. Flows that are not StateFlows are
 * first made hot with stateIn on the main dispatcher, so their current value can be read. The
 * store test puts the chosen store back to Lisboa Centro, since other tests order from it.
 */
package app.home

import account.AccountTesting
import account.AccountTesting.signIn
import android.app.Application
import android.os.Looper
import app.banners.BannerViewModel
import app.barcode.Barcode
import app.card.CardViewModel
import app.di.AppComponent
import app.di.homeScreenModels
import app.di.homeViewModels
import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.maps.model.LatLng
import pt.bravitra.app.presentation.home.choosestore.ChooseStoreViewModel
import storelist.StoreRepositoryProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.ui.virtualcard.VirtualCardState
import cafe.adriel.voyager.core.model.ScreenModel
import coupon.detail.CouponDetailViewModel
import coupons2.CouponsViewModel
import promotions.CategoryListViewModel
import dalmedex.CoachmarkViewModel as CoachmarkPromptViewModel
import app.dalmedex.CoachmarkViewModel as CoachmarkStoryViewModel
import designsystem.simplebutton.SimpleButtonState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import navigation.NavigationEvents
import presentation.dalmedex.CoachmarkType
import pt.bravitra.app.presentation.base.navigations.Navigation
import pt.bravitra.app.R

/** The home jobs of a signed-in user, through the view models the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeJobsTest {
    private lateinit var component: AppComponent

    @Before
    fun signIn() {
        // AccountTesting supplies the component, and the signIn extension runs before each test.
        component = AccountTesting.component()
        component.signIn()
    }

    /**
     * The reified type gives the class key for the homeScreenModels map; getValue throws for a
     * model that is not registered.
     */
    private inline fun <reified T : ScreenModel> screenModel(): T = component.homeScreenModels.getValue(T::class.java)() as T

    @Test
    fun `my card shows its number as a barcode with the coupons linked to it`() {
        // Both the number and the coupons must be present, so neither assertion reads a
        // half-loaded state.
        val state = awaitState(screenModel<CardViewModel>().cardScreenState) {
            it.virtualCard.number.isNotEmpty() && it.availableCoupons.isNotEmpty()
        }

        // The card number must be shown as a barcode, not in any other card type.
        assertEquals(VirtualCardState("2900000000018", VirtualCardState.CardType.Barcode), state.virtualCard)
        assertEquals(listOf("c-1", "c-2"), state.availableCoupons.map { it.id })
        // The EAN-13 bitmap is requested at 380 by 120, and its width must match the request.
        val barcode = Barcode().generateBitmap(state.virtualCard.number, Barcode.BarcodeSymbology.EAN13, 380, 120)
        assertEquals(380, barcode.width)
    }

    @Test
    fun `a coupon activated from the coupons tab comes back active from the stand-in, in its open detail sheet too`() {
        val viewModel = screenModel<CouponsViewModel>()
        // c-1 must be listed before it is selected, so the selection acts on a coupon the tab
        // shows.
        awaitState(viewModel.uiState) { state -> state.availableCoupons.any { it.id == "c-1" } }
        val detail = screenModel<CouponDetailViewModel>().apply { setSearchQuery("c-1") }
        // Eagerly sharing keeps the detail state hot from now on; its value is null until the
        // first emission.
        val sheet = detail.uiState.stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, null)
        // An enabled button means the coupon is not yet active.
        awaitState(sheet) { it?.buttonState?.mode == SimpleButtonState.Mode.Enabled }

        viewModel.selectCoupon("c-1")

        // The user pulls to refresh until the activation, sent in the background, shows.
        val state = awaitState(viewModel.uiState) { state ->
            (state.availableCoupons.first { it.id == "c-1" }.buttonState?.mode == SimpleButtonState.Mode.Informative)
                .also { active -> if (!active) viewModel.refreshCoupons() }
        }
        // The state must still report that coupons exist after the activation.
        assertTrue(state.hasCoupons)
        // The open detail sheet must reach the same informative state without being reloaded.
        awaitState(sheet) { it?.buttonState?.mode == SimpleButtonState.Mode.Informative }
    }

    @Test
    fun `promotions show the catalogue's categories, each with its products on promotion`() {
        val viewModel = screenModel<CategoryListViewModel>()
        // The list must not be empty, because the first category is used below.
        val categories = awaitState(viewModel.getStateFlow()) { it.isNotEmpty() }

        val category = viewModel.createCategoryViewModel(categories.first())
        category.searchProducts()

        // searchProducts starts the load; its products arrive only through productsState.
        awaitState(category.productsState) { it.productList.isNotEmpty() }
    }

    @Test
    fun `the communications open as stories whose button leads to the coupons, and a banner dismissed from the home leaves it`() {
        val viewModel = screenModel<HomeViewModel>()
        // The flow is made hot before refresh(), so the refreshed cards are not missed.
        val home = viewModel.getHomeCards().stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, null)
        viewModel.refresh()
        awaitState(home) { state -> state?.banners.orEmpty().any { it.id == 1 } }

        val communications = screenModel<BannerViewModel>()
        runBlocking { communications.loadBanners() }
        // There is exactly one story group; its story titles come in the order shown.
        val stories = communications.state.value!!.stories.single().stories
        assertEquals(listOf("Cupões desta semana", "Encomende e levante na loja"), stories.map { it.storyTitle })
        // UNDISPATCHED runs the collector up to its first suspension now, so it listens to
        // NavigationEvents before handleDeepLink emits.
        val destination = CoroutineScope(Dispatchers.Main).async(start = CoroutineStart.UNDISPATCHED) { NavigationEvents.navigations().first() }
        communications.handleDeepLink(stories.first().link!!)
        // Idling delivers the emission; getCompleted throws if the collector has not finished.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Navigation.Coupons), destination.getCompleted())

        // updateQuantity(1) is the call expected to dismiss banner 1.
        viewModel.updateQuantity(1)

        // Requiring other banners to remain shows that only the dismissed one left, not the whole
        // list.
        awaitState(home) { state -> state!!.banners.none { it.id == 1 } && state.banners.isNotEmpty() }
    }

    @Test
    fun `the stores come nearest first and the one chosen becomes my store`() {
        // ChooseStoreViewModel comes from homeViewModels and takes a SavedStateHandle, unlike the
        // screen models above.
        val viewModel = component.homeViewModels.getValue(ChooseStoreViewModel::class.java)(SavedStateHandle()) as ChooseStoreViewModel
        runBlocking { viewModel.initialize() }

        // Searching from this point must put Porto Boavista first.
        viewModel.searchStores(LatLng(41.16, -8.63))
        // The search result is read from the provider's shared value, which holds the stores as
        // the first element of a pair.
        val stores = StoreRepositoryProvider.storeRepository.value!!.first
        assertEquals("Porto Boavista", stores.first().name)

        val chosenStore = component.homeLoader.observeChosenStore.stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, null)
        viewModel.selectStore(stores.first())
        // The chosen store must carry the matching id and also be flagged as chosen.
        assertTrue(awaitState(chosenStore) { it?.id == stores.first().id }!!.isChosen)

        // Back to the pickup store that the other jobs order from.
        viewModel.selectStore(stores.first { it.name == "Lisboa Centro" })
        awaitState(chosenStore) { it?.name == "Lisboa Centro" }
    }

    @Test
    fun `the home coach-mark prompt offers its story and is not offered again once answered`() {
        val viewModel = screenModel<CoachmarkPromptViewModel>()

        viewModel.showCoachmark(CoachmarkType.HOME)
        viewModel.markSeen(CoachmarkType.HOME)

        // showCoachmark fills the prompt with the home title; markSeen records the answer.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.home_title), viewModel.state.value.title)
        // The manager must report the home coachmark as seen after markSeen.
        assertTrue(runBlocking { component.coachmarkManager.observeHomeCoachmarkSeen().first() })
        val story = screenModel<CoachmarkStoryViewModel>().apply { showCoachmark(CoachmarkType.HOME) }.state.value!!.stories.single().stories
        // The story view model must offer at least one story, each with a title that is not blank.
        assertTrue(story.isNotEmpty() && story.all { it.storyTitle.isNotBlank() })
    }
}

/** Keeps [flow] collected, as its screen does, and runs the main looper until [predicate] holds. */
fun <T> awaitState(flow: StateFlow<T>, predicate: (T) -> Boolean): T {
    // Collecting keeps upstream work running for flows that only update while collected.
    val collector = CoroutineScope(Dispatchers.Main).launch { flow.collect {} }
    try {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The predicate is checked after each idle, so state posted to the main looper is
            // seen.
            if (predicate(flow.value)) return flow.value
            Thread.sleep(20)
        }
        // The message carries the last state, to show how far the flow got.
        throw AssertionError("never reached, last state: ${flow.value}")
    } finally {
        // Cancelling in finally stops the collector both on return and on timeout.
        collector.cancel()
    }
}
