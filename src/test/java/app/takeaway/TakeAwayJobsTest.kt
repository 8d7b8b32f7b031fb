/*
 * Drives the take-away jobs through view models from the AppComponent's factory maps, signing in
 * before each test. chosenPickup walks the Animation screen model through its date and hour
 * choices and builds the TakeAwayFlowData the menu is given. placeOrder passes that to
 * TakeAwayProductsViewModel and waits for the placed order, and two tests build on it. Every wait
 * goes through await, which pumps the Robolectric main looper while a LiveData is observed, so
 * work posted to the main thread runs inside the test.
 */
package app.takeaway

import account.AccountTesting
import account.AccountTesting.signIn
import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AppComponent
import app.di.takeAwayScreenModels
import app.di.takeAwayViewModels
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.flows.TakeAwayFlowData
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import navigation.ScreenResult
import pt.bravitra.app.presentation.takeaway.orders.checkout.email.TakeAwayEditEmailViewModel
import pt.bravitra.app.presentation.takeaway.orders.detail.TakeAwayOrderDetailViewModel
import pt.bravitra.app.presentation.takeaway.orders.list.TakeAwayOrderListViewModel
import pt.bravitra.app.presentation.takeaway.pickupstore.TakeAwayStoreViewModel
import pt.bravitra.app.presentation.takeaway.products.TakeAwayProductsViewModel

/** The take-away jobs of a signed-in user, through the view models the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TakeAwayJobsTest {
    private lateinit var component: AppComponent

    @Before
    fun signIn() {
        component = AccountTesting.component()
        component.signIn()
    }

    /**
     * Looks up the factory registered for T and hands it a SavedStateHandle holding flowData under
     * EXTRA_FOR_FLOW_DATA, null included; getValue throws if T has no factory.
     */
    private inline fun <reified T : ViewModel> viewModel(flowData: TakeAwayFlowData? = null): T =
        component.takeAwayViewModels.getValue(T::class.java)(SavedStateHandle(mapOf("EXTRA_FOR_FLOW_DATA" to flowData))) as T

    /** The tab's choices for the first pickup hour of the first pickup day, as the menu receives them. */
    private fun chosenPickup(): TakeAwayFlowData {
        val tab = component.takeAwayScreenModels.getValue(Animation::class.java)() as Animation
        tab.initialize()
        tab.refreshState()
        // The wait observes dateLabel but stops once dateOptions is non-empty, since a date must
        // exist before one is picked.
        await(tab.dateLabel()) { tab.dateOptions().value!!.isNotEmpty() }
        // Today may have no hour left: the first day that has one.
        tab.dateOptions().value!!.first { tab.selectDate(it.value); tab.hourOptions().value!!.isNotEmpty() }
        // Picking the first hour completes the choice that buildFlowData turns into flow data; a
        // null result fails on !!.
        tab.selectHour(tab.hourOptions().value!!.first().value)
        return runBlocking { tab.buildFlowData() }!!
    }

    private fun placeOrder(): TakeAwayOrder {
        val menu = viewModel<TakeAwayProductsViewModel>(chosenPickup())
        menu.refresh()
        // products is a map with a "bakery" entry; getValue throws if that entry is absent.
        val products = await(menu.products) { it.isNotEmpty() }
        // Sets the quantity to 2; the 3.60 total asserted in the first test means this product
        // costs 1.80.
        menu.updateQuantity(products.getValue("bakery").first(), 2)
        menu.placeOrder()
        // The wait ends at the first non-null placedOrder and returns it.
        return await(menu.placedOrder) { it != null }!!
    }

    @Test
    fun `a meal ordered from the menu for the chosen pickup is placed at the pickup store`() {
        val order = placeOrder()

        assertEquals("Lisboa Centro", order.storeName)
        assertEquals(2, order.productCount)
        // String.format uses the default locale, so the expected text carries the JVM's decimal
        // separator: 2 × 1.80 gives 3.60, followed by the euro sign.
        assertEquals(String.format("%.2f €", 3.6), order.totalPrice)
        assertTrue(order.pickUpDate.isNotEmpty() && order.pickUpHourLabel.isNotEmpty())
    }

    @Test
    fun `the pickup store is chosen among the take-away stores, nearest first, and the tab follows it`() {
        val stores = viewModel<TakeAwayStoreViewModel>()
        // With an empty query the search goes by location; sorted by distance from (37.0, -7.9),
        // Faro Marina must come before Lisboa Centro.
        stores.onSearch("", LatLng(37.0, -7.9))
        val found = await(stores.stores) { it.isNotEmpty() }
        assertEquals(listOf("Faro Marina", "Lisboa Centro"), found.map { it.displayName })

        stores.selectStore(found.first())
        await(stores.chosen) { it != null }
        // A new tab model, once refreshed, must show the chosen store in its header and report
        // itself empty, so the choice reaches beyond the store view model.
        val tab = component.takeAwayScreenModels.getValue(Animation::class.java)() as Animation
        tab.refreshState()
        await(tab.headerText) { it == "Faro Marina" }
        assertEquals(true, tab.isEmpty.value)

        // Choosing again replaces the choice; the wait fails if chosen keeps the first store.
        stores.selectStore(found.last())
        await(stores.chosen) { it?.displayName == "Lisboa Centro" }
    }

    @Test
    fun `the checkout e-mail goes back to the checkout only once it is a whole address`() {
        val email = viewModel<TakeAwayEditEmailViewModel>()
        // An address missing its domain must leave no screen result, so consume returns null.
        email.enterResult("ana.silva@")
        runBlocking { email.finishWithEmail() }
        assertNull(ScreenResult.consume())

        email.enterResult("ana.silva@example.com")
        runBlocking { email.finishWithEmail() }
        // The result's second part is the Intent handed back to checkout, carrying the address
        // under EXTRA_FOR_EMAIL.
        assertEquals("ana.silva@example.com", ScreenResult.consume()!!.second.getStringExtra("EXTRA_FOR_EMAIL"))
    }

    @Test
    fun `my orders list the placed order, which I can cancel, but not a paid one`() {
        val placed = placeOrder()
        val list = viewModel<TakeAwayOrderListViewModel>()
        list.refresh(true)
        val orders = await(list.orders) { orders -> orders.any { it.orderId == placed.orderId } }
        // The list must also hold a paid order, or first throws; that order is used below for the
        // refused cancel.
        val paid = orders.first { it.isPaid }

        // The detail model reads the order from the flow data wrapped around it.
        val detail = viewModel<TakeAwayOrderDetailViewModel>(TakeAwayFlowData(placed))
        detail.cancelOrder()
        await(detail.cancelled) { it }
        list.refresh(false)
        // After the cancel, a refreshed list must no longer hold the order.
        await(list.orders) { orders -> orders.none { it.orderId == placed.orderId } }

        val paidDetail = viewModel<TakeAwayOrderDetailViewModel>(TakeAwayFlowData(paid))
        paidDetail.cancelOrder()
        // Cancelling a paid order must set an error containing the phrase checked, and cancelled
        // must stay false.
        assertNotNull(await(paidDetail.error) { it != null && "já não pode ser cancelada" in it })
        assertEquals(false, paidDetail.cancelled.value)
    }
}

/** Keeps [data] observed, as its screen does, and runs the main looper until [predicate] holds. */
fun <T> await(data: LiveData<T>, predicate: (T) -> Boolean): T {
    // The no-op observer makes the LiveData active, so values that are only produced while
    // observed come in during the wait.
    val observer = androidx.lifecycle.Observer<T> {}
    data.observeForever(observer)
    try {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            // Runs the work queued on Robolectric's paused main looper, which includes posted
            // callbacks and coroutines dispatched to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            // A null value never reaches the predicate; the first value that satisfies it is
            // returned at once, and finally still removes the observer.
            data.value?.let { if (predicate(it)) return it }
            // The sleep gives work on other threads time to post its results before the next idle.
            Thread.sleep(20)
        }
        // After 15 seconds the test fails and reports the last value seen.
        throw AssertionError("Still ${data.value}")
    } finally {
        data.removeObserver(observer)
    }
}
