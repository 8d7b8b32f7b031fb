package account

import account.AccountTesting.await
import account.AccountTesting.component
import account.AccountTesting.signIn
import account.AccountTesting.viewModel
import android.app.Application
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.models.purchases.Purchase
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct
import pt.bravitra.app.presentation.purchases.detail.PurchaseDetailViewModel
import pt.bravitra.app.presentation.purchases.list.PurchaseListViewModel
import pt.bravitra.app.presentation.purchases.products.PurchaseProductsViewModel
import purchase.PurchaseDate

/** The account jobs of a signed-in user, each through the view models the app's component makes, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountJobsTest {

    private val component: AppComponent = component()

    @Test
    fun `the purchase history opens a receipt, whose products go on the shopping list`() {
        component.signIn()
        val history = component.viewModel(PurchaseListViewModel::class.java)
        val rows = await(history.items) { it.isNotEmpty() }
        assertTrue(rows.first() is PurchaseDate)
        val purchase = rows.filterIsInstance<Purchase>().first()
        assertEquals("t-9001", purchase.id)

        val receipt = component.viewModel(PurchaseDetailViewModel::class.java, "EXTRA_FOR_FLOW_DATA" to purchase)
        val items = await(receipt.flows) { it.size > 1 }
        assertEquals("Maçã Gala", (items[1] as PurchaseProduct).name)

        receipt.selectPurchase(purchase.id)
        val products = component.viewModel(PurchaseProductsViewModel::class.java)
        products.submitSelection(products.products.value!!)
        assertEquals(2, component.shoppingListManager.getProduct("p-100")!!.quantity)
    }
}
