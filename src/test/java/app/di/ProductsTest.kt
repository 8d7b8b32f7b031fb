/*
 * Exercises the product view models that the app's component makes, against BackendServer's
 * catalogue. The user is signed in, store 101 is the default and the default shopping list starts
 * empty. Each view model comes from the component's productsViewModels factories, called with a
 * SavedStateHandle that carries screen extras. Results arrive asynchronously, so the tests poll
 * through await, which idles the main looper, and they check the server's copy of the list through
 * serverQuantity as well as the local manager.
 */
package app.di

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.presentation.productlist.ProductListFragment
import app.session.FilterResult
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import messages.MessageDisplay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pt.bravitra.app.R
import pt.bravitra.app.data.local.models.shoppinglist.LiteralProduct
import pt.bravitra.app.data.remote.models.request.parameters.SearchCatalogParameters
import pt.bravitra.app.presentation.common.product.ProductDetailViewModel
import pt.bravitra.app.presentation.common.product.list.ProductListFragmentViewModel
import pt.bravitra.app.presentation.common.search.SearchProductsViewModel
import pt.bravitra.app.presentation.flyer.FlyerActivity
import pt.bravitra.app.presentation.flyer.FlyerViewModel
import pt.bravitra.app.presentation.newproducts.NewProductsViewModel

/** The product jobs (19-23) of a signed-in user, through the view models the app's component makes, against the stand-in's catalogue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductsTest {
    private lateinit var component: AppComponent
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        BackendServer.start()
        component = AppComponent(app)
        MessageDisplay.context = app // as the application does when it starts
        runBlocking {
            component.loginSession.login("+351912345678", "123456", null).getOrThrow()
            component.storeService.setDefault(101)
            component.shoppingListManager.loadDefault()
            // Removes every product from the default list and saves it, so the quantities counted
            // later start from zero.
            component.shoppingListManager.getProducts().forEach { component.shoppingListManager.removeProduct(it.key) }
            component.shoppingListManager.save()
        }
    }

    /**
     * The factories are keyed by Class<ViewModel>, so the class is cast to look it up and the
     * result is cast back to T, unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> viewModel(type: Class<T>, handle: SavedStateHandle = SavedStateHandle()): T =
        component.productsViewModels.getValue(type as Class<ViewModel>)(handle) as T

    /** Runs the main looper until [done] holds, as the app's calls come back on it. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // done is checked once more after the loop, so a condition that is still false at the
        // ten-second deadline fails here.
        assertTrue(done())
    }

    /**
     * Reads the default list from the shopping-list service, not the local manager, and gives 0
     * when the product is absent or marked deleted.
     */
    private fun serverQuantity(id: String) = runBlocking { component.shoppingListService.getDefault() }.products
        .map { it as LiteralProduct }.firstOrNull { it.id == id && !it.deleted }?.quantity ?: 0

    @Test
    fun `job 19 - the user types, is offered tags, picks one or searches a text, keeps it among recent searches, and a search with no match is empty`() {
        val vm = viewModel(SearchProductsViewModel::class.java)
        vm.onTextChanged("ar")
        // Typing ar offers only the arroz tag.
        await { vm.tags.value.map { it.name } == listOf("arroz") }
        // Picking the tag puts it in the field (a tag lookup of its own) and searches it: the results show, not the tags.
        vm.onTextChanged("arroz")
        vm.search("arroz")
        await { vm.results.value?.productList?.map { it.id } == listOf("p-200") }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // the tag lookup's answer is back by now
        // After the search the tag list is empty, even though the tag lookup for arroz has
        // answered.
        assertEquals(emptyList<String>(), vm.tags.value.map { it.name })
        vm.search(" Da Terra ")
        await { vm.results.value?.productList?.map { it.id } == listOf("p-100", "p-200") }
        assertEquals(2, vm.totalHits.value)
        // The padded text is kept trimmed at the head of the recent searches.
        assertEquals("Da Terra", vm.recent.value.first())
        vm.search("chocolate")
        await { vm.results.value?.productList?.isEmpty() == true }
        assertEquals(0, vm.totalHits.value)
    }

    @Test
    fun `search filters - a brand of the results and a sort criterion narrow the same text, and a new text clears the brand`() {
        val vm = viewModel(SearchProductsViewModel::class.java)
        vm.search("a")
        await { vm.results.value?.productList?.size == 5 }
        // A failed filter load is not a SuccessResult, so the cast throws and the test fails.
        val filters = (runBlocking { vm.loadFilters() } as FilterResult.SuccessResult).data
        assertEquals(listOf("relevance", "price"), filters.sortCriteria.map { it.name })
        assertEquals(listOf("b-1", "b-2", "b-3", "b-4"), filters.brands.map { it.response.id })
        // Picks price sorting and marks only brand b-1 as selected, leaving the other brands in
        // the list.
        vm.applyFilters(filters.copy(selectedSort = "price", brands = filters.brands.map { it.copy(isSelected = it.response.id == "b-1") }))
        await { vm.results.value?.productList?.map { it.id } == listOf("p-200", "p-100") }
        // Selecting a brand narrows the results but keeps all four brands on offer.
        assertEquals(4, vm.filterData.value.brands.size)
        vm.search("a")
        await { vm.results.value?.productList?.size == 5 }
        // Searching again clears the selected brands.
        assertEquals(emptyList<String>(), vm.filterData.value.selectedBrandIds)
    }

    @Test
    fun `job 20 - the product's detail shows its promotion and category, it goes on the list and comes off, and an unknown id says so`() {
        val vm = viewModel(ProductDetailViewModel::class.java)
        vm.loadProduct("p-201")
        await { vm.loadedProduct.value != null }
        // The test calls onProductLoaded itself with the loaded product, and this call fills the
        // state.
        vm.onProductLoaded(vm.loadedProduct.value!!)
        val state = vm.state.value!!
        assertEquals("7.99 €/un", state.priceLabel)
        assertEquals("Leve 2 pague 1", state.expirationText)
        assertEquals("Na segunda unidade", state.infoCardMessage)
        await { vm.listProducts.map { it.id } == listOf("p-200") }
        vm.onAddToCartSuccess()
        // Two additions give quantity 2 locally at once, and the server's copy catches up later.
        vm.onAddToCartSuccess()
        assertEquals(2, vm.state.value!!.quantityPickerState.quantity)
        await { serverQuantity("p-201") == 2 }
        vm.onUpdateQuantity()
        // After onUpdateQuantity the server holds one unit.
        await { serverQuantity("p-201") == 1 }

        val unknown = viewModel(ProductDetailViewModel::class.java)
        unknown.loadProduct("p-999")
        // The toast needs MessageDisplay.context, which signIn set.
        await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.product_not_found) }
        assertNull(unknown.loadedProduct.value)
    }

    @Test
    fun `detail without promotion - no price before it, and a list product of the category counts up and down to off the list`() {
        val vm = viewModel(ProductDetailViewModel::class.java)
        vm.loadProduct("p-200")
        await { vm.loadedProduct.value != null }
        vm.onProductLoaded(vm.loadedProduct.value!!)
        assertNull(vm.state.value!!.priceBeforePromotion)
        await { vm.listProducts.map { it.id } == listOf("p-201") }
        vm.addListProductToCart("p-201")
        assertEquals(1, vm.listState.value.productList.single().quantityPickerState.quantity)
        vm.removeListProductFromCart("p-201")
        // The second removal finds nothing left, so the product stays off the list and the picker
        // stays at 0 instead of going negative.
        vm.removeListProductFromCart("p-201")
        assertNull(component.shoppingListManager.getProduct("p-201"))
        assertEquals(0, vm.listState.value.productList.single().quantityPickerState.quantity)
    }

    @Test
    fun `job 21 - new products are listed and their quantity on the list goes up and down, never below nothing`() {
        val vm = viewModel(NewProductsViewModel::class.java)
        vm.search(SearchCatalogParameters())
        await { !vm.loadingState.value }
        assertEquals(listOf("p-101", "p-201"), vm.productsState.value.productList.map { it.id })
        vm.incrementQuantity("p-101")
        vm.incrementQuantity("p-101")
        assertEquals(2, component.shoppingListManager.getProduct("p-101")?.quantity)
        await { serverQuantity("p-101") == 2 }
        // Three decrements from 2: the third meets zero, so the product is off the list and its
        // quantity is 0.
        repeat(3) { vm.decrementQuantity("p-101") }
        assertNull(component.shoppingListManager.getProduct("p-101"))
        assertEquals(0, vm.productsState.value.productList.first().quantityPickerState.quantity)
        vm.search(SearchCatalogParameters(page = 2))
        await { !vm.loadingState.value }
        assertEquals(2, vm.productsState.value.productList.size)
    }

    @Test
    fun `job 22 - the tailored page lists the user's recommendations, without prices`() {
        val args = ProductListFragment.newInstance(0, showPrices = false, selectedCategoryId = null, showAll = true).requireArguments()
        // The fragment's argument bundle is copied key by key into a SavedStateHandle.
        val vm = viewModel(ProductListFragmentViewModel::class.java, SavedStateHandle(args.keySet().associateWith { args.get(it) }))
        vm.loadProducts()
        await { vm.productsState.value.productList.size == 5 }
        // With showPrices false, both price strings are empty on every product.
        assertTrue(vm.productsState.value.productList.all { it.price.isEmpty() && it.fullPrice.isEmpty() })
        vm.addToShoppingList("p-300")
        // Adding a product that is not yet on the list puts it there with quantity 1.
        assertEquals(1, component.shoppingListManager.getProduct("p-300")?.quantity)
    }

    @Test
    fun `job 23 - the flyer opened from its banner shows its title and categories, and an unknown flyer shows none`() {
        val vm = viewModel(FlyerViewModel::class.java, SavedStateHandle(mapOf(FlyerActivity.EXTRA_FOR_FLYER_FROM_BANNER_ID to 1)))
        vm.initialize()
        await { vm.flyer.value != null }
        assertEquals("Folheto da semana", vm.flyer.value!!.title)
        assertEquals(listOf("Frescos"), vm.categories.value.map { it.title })

        val unknown = viewModel(FlyerViewModel::class.java, SavedStateHandle(mapOf(FlyerActivity.EXTRA_FOR_FLYER_FROM_BANNER_ID to 99)))
        unknown.initialize()
        // An unknown banner id still gives a non-null flyer, but one with no categories.
        await { unknown.flyer.value != null }
        assertEquals(emptyList<Any>(), unknown.categories.value)
    }
}
