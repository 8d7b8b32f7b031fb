/*
 * Drives the shopping list view models that AppComponent builds against BackendServer under
 * Robolectric, checking both their LiveData and what the server returns for the default list.
 * Before each test, start() signs in, picks store 101 and clears the default list's write
 * permissions and products, so each test begins from an empty, unshared default list. viewModel()
 * builds view models from the component's factory map with a fresh SavedStateHandle. await() pumps
 * the main looper until a condition holds, because results are posted back there. serverProducts()
 * reads the default list back from the service, so assertions check what was saved rather than the
 * screen's copy.
 */
package app.di

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api.ShoppingListService
import app.session.ShoppingListManager
import backend.BackendServer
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
import pt.bravitra.app.data.local.models.shoppinglist.FriendLight
import pt.bravitra.app.data.local.models.shoppinglist.LiteralProduct
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import pt.bravitra.app.data.remote.exceptions.ShoppingListCheckoutException
import pt.bravitra.app.data.remote.exceptions.ShoppingListNotFoundException
import pt.bravitra.app.data.remote.exceptions.ShoppingListNotSharedException
import pt.bravitra.app.presentation.shoppinglist.ShoppingListViewModel
import pt.bravitra.app.presentation.shoppinglist.manualsort.ManualSortShoppingListViewModel
import pt.bravitra.app.presentation.shoppinglist.mylists.ShoppingListsViewModel
import pt.bravitra.app.presentation.shoppinglist.shared.SharedWithViewModel

/** The shopping list jobs through the view models the app's component makes, against the stand-in (job 24 on its screen: lists.ShoppingListScreenTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListsTest {
    /**
     * A new AppComponent is built in each start(), so no test reuses another's object graph.
     */
    private lateinit var component: AppComponent

    @Before
    fun start() {
        // The server must be running before setup, because every call in the runBlocking block
        // below goes to it.
        BackendServer.start()
        component = AppComponent(RuntimeEnvironment.getApplication())
        runBlocking {
            // getOrThrow turns a failed login into a setup failure at once, instead of letting
            // later calls run signed out.
            component.loginSession.login("+351912345678", "123456", null).getOrThrow()
            // Store 101 is the default that the checkout test returns to after trying 102.
            component.storeService.setDefault(101)
            // Emptying the default list's permissions keeps the sharing test's single-friend
            // assertion independent of earlier writes.
            component.shoppingListService.writePermissions(component.shoppingListManager.loadDefault().id, emptyList())
            // Each product is removed by its map key; the save that follows is what empties the
            // list on the server, not only in the manager.
            component.shoppingListManager.getProducts().forEach { component.shoppingListManager.removeProduct(it.key) }
            // Without this save, serverProducts() could still see products from an earlier test.
            component.shoppingListManager.save()
        }
    }

    /**
     * The class is cast so it can be looked up in a map keyed by ViewModel classes, and the result
     * is cast back to T without a check. getValue throws NoSuchElementException for a type that
     * has no factory.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> viewModel(type: Class<T>): T = component.listsViewModels.getValue(type as Class<androidx.lifecycle.ViewModel>)(SavedStateHandle()) as T

    /** Runs the main looper until [done] holds, as the app's calls come back on it. */
    private fun await(done: () -> Boolean) {
        // Gives up after 10 seconds; the 20 ms sleep lets work on other threads post back between
        // idles.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checking again after the loop makes a timeout fail the test instead of passing silently.
        assertTrue(done())
    }

    /** The messages [vm] shows, each as its screen toasts it. */
    private fun shownErrors(vm: app.navigation.screens.BaseViewModel) = mutableListOf<String>().also { shown ->
        vm.error.observeForever { message -> message?.takeIf { it.isNotEmpty() }?.let(shown::add) }
    }

    /**
     * Every product is cast to LiteralProduct, so a product of any other type throws
     * ClassCastException here.
     */
    private fun serverProducts() = runBlocking { component.shoppingListService.getDefault() }.products.map { it as LiteralProduct }

    @Test
    fun `a product saved before any list is open goes onto the user's default list, not a new one`() {
        // A fresh manager over the component's service has no list loaded, which is the case this
        // test covers.
        val manager = ShoppingListManager(component.shoppingListService)
        manager.putProduct(ShoppingListProduct(name = "Sal", quantity = 1))
        runBlocking { manager.save() }
        assertEquals(listOf("Sal"), serverProducts().map { it.name })
    }

    @Test
    fun `job 25 - the user makes a list, chooses it as default, deletes it, and sorts a list by hand`() {
        val lists = viewModel(ShoppingListsViewModel::class.java)
        runBlocking { lists.completeInitialLoad() }
        // Ids are taken before adding, so the new list can be found by the id that was not there.
        val before = lists.lists.value!!.map { it.id }
        lists.onAddListClicked()
        // onAddListClicked returns before the list is posted, so the test waits for the count to
        // grow by one.
        await { lists.lists.value!!.size == before.size + 1 }
        val made = lists.lists.value!!.first { it.id !in before }
        lists.onListSelected(made.id)
        // Choosing the default completes asynchronously; the manager's current list id shows when
        // it has taken effect.
        await { component.shoppingListManager.shoppingList.id == made.id }
        // onItemSwiped takes a row index, not a list id, so the row of the new list is looked up
        // first.
        runBlocking { lists.onItemSwiped(lists.lists.value!!.indexOfFirst { it.id == made.id }) }
        assertEquals(before.size, lists.lists.value!!.size)

        // The current list was just deleted, so the default is loaded again before products are
        // added to it.
        runBlocking { component.shoppingListManager.loadDefault() }
        listOf("Pão", "Ovos", "Sal").forEach { component.shoppingListManager.putProduct(ShoppingListProduct(name = it, quantity = 1)) }
        val sort = viewModel(ManualSortShoppingListViewModel::class.java)
        // Reversing Pão, Ovos, Sal gives Sal, Ovos, Pão, which the server must return when its
        // products are sorted by manualOrder.
        sort.saveSortOrder(sort.getProductList().value!!.reversed())
        await { sort.saved.value == true }
        assertEquals(listOf("Sal", "Ovos", "Pão"), serverProducts().sortedBy { it.manualOrder }.map { it.name })
    }

    @Test
    fun `job 26 - the owner lets someone the list is shared with change it, and a contact the server does not know is left out`() {
        // This is the default list loaded in start().
        val id = component.shoppingListManager.shoppingList.id
        // single() below passes only if the server drops the unknown id "nobody" and keeps 100002
        // with canWrite false.
        runBlocking { component.shoppingListService.writePermissions(id, listOf(FriendLight("100002", false), FriendLight("nobody", true))) }
        val vm = viewModel(SharedWithViewModel::class.java)
        runBlocking { vm.loadFriends() }
        val friend = vm.friends.value!!.single()
        assertEquals("100002" to false, friend.id to friend.canWrite)
        runBlocking { vm.setWritePermission(friend, true) }
        assertEquals(listOf("100002" to true), vm.friends.value!!.map { it.id to it.canWrite })
        // A null error and loading false show that the permission change finished without failing.
        assertEquals(null to false, vm.error.value to vm.loading.value)
    }

    @Test
    fun `the estimate sums the server's prices of the unchecked catalogue products, promotions included, and leaves typed ones out`() {
        val vm = viewModel(ShoppingListViewModel::class.java)
        runBlocking { vm.loadShoppingList() }
        // Scanning a catalogue id adds that product; the total uses a comma decimal and a euro
        // sign.
        vm.onBarcodeScanned("p-201")
        await { vm.total.value == "7,99 €" }
        vm.addProduct("Fósforos")
        vm.changeQuantity(vm.shoppingListItems.value!!.first { it.id == "p-201" }, 3)
        // 15,98 € is twice 7,99 €, so at quantity 3 one unit is not charged, and the typed
        // Fósforos adds nothing.
        await { vm.total.value == "15,98 €" }
        vm.setChecked(vm.shoppingListItems.value!!.first { it.id == "p-201" }, true)
        // With the only catalogue product checked, the total is an empty string, not a zero
        // amount.
        await { vm.total.value == "" }
        // The observer is attached before the failing scan, so its message is captured.
        val shown = shownErrors(vm)
        vm.onBarcodeScanned("nope")
        await { "O produto nope não está no catálogo." in shown }
    }

    @Test
    fun `rows keep the user's order, store mode the aisles', and clearing removes only checked rows`() {
        val vm = viewModel(ShoppingListViewModel::class.java)
        runBlocking { vm.loadShoppingList() }
        vm.onBarcodeScanned("p-300")
        await { vm.shoppingListItems.value!!.size == 1 }
        vm.onBarcodeScanned("p-100")
        await { vm.shoppingListItems.value!!.size == 2 }
        // Rows keep the order in which they were scanned.
        assertEquals(listOf("p-300", "p-100"), vm.shoppingListItems.value!!.map { it.id })
        vm.enterStoreMode()
        await { vm.storeMode.value == true }
        // Store mode reorders the same rows, here putting p-100 before p-300.
        assertEquals(listOf("p-100", "p-300"), vm.shoppingListItems.value!!.map { it.id })
        vm.setChecked(vm.shoppingListItems.value!!.first { it.id == "p-100" }, true)
        // One checked row is enough to clear, and clearing it needs no confirmation.
        assertTrue(vm.isChecked() && !vm.requiresConfirmation())
        vm.proceed()
        // proceed() clears the checked row, so only p-300 stays on the server.
        await { serverProducts().map { it.id } == listOf("p-300") }
    }

    @Test
    fun `checkout and list errors come back as their exceptions, 12001 to 12007 being checkout ones`() {
        val vm = viewModel(ShoppingListViewModel::class.java)
        runBlocking { vm.loadShoppingList() }
        val shown = shownErrors(vm)
        // Checkout of the empty list must produce an error message.
        vm.checkout()
        await { shown.isNotEmpty() }
        vm.addProduct("Água")
        runBlocking { component.storeService.setDefault(102) }
        vm.checkout()
        // With store 102 as the default, the checkout error names Porto Boavista.
        await { shown.any { "Porto Boavista" in it } }
        runBlocking { component.storeService.setDefault(101) }
        vm.checkout()
        // Back on store 101 with a product on the list, checkout succeeds and posts a URL.
        await { vm.checkoutUrl.value?.contains("/checkout/") == true }

        // createApiException is private and takes a message and an int code, so it is reached
        // through reflection.
        val map = ShoppingListService::class.java.getDeclaredMethod("createApiException", String::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
        // 12000 and 12008 lie just outside the checkout range and 12001 and 12007 are its ends;
        // 5020 and 5021 map to not found and not shared.
        val kinds = listOf(12000, 12001, 12007, 12008, 5020, 5021).map { map.invoke(component.shoppingListService, "m", it)!!::class.java }
        assertEquals(
            listOf(false, true, true, false),
            kinds.take(4).map { it == ShoppingListCheckoutException::class.java },
        )
        assertEquals(listOf(ShoppingListNotFoundException::class.java, ShoppingListNotSharedException::class.java), kinds.drop(4))
        // runCatching around runBlocking catches the exception that delete throws for an unknown
        // id.
        val missing = runCatching { runBlocking { component.shoppingListService.delete("no-such-list") } }.exceptionOrNull()
        assertTrue(missing is ShoppingListNotFoundException)
    }
}
