package pt.bravitra.app.presentation.purchases.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel
import app.session.CartRepository
import app.session.ShoppingListManager
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct
import pt.bravitra.app.data.local.models.shoppinglist.ShoppingListProduct
import resources.ResourcesProvider

/**
 * The products bought in the purchase chosen on its receipt; the ones the user picks go on the
 * shopping list, in the quantity bought.
 */
class PurchaseProductsViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val shoppingListManager: ShoppingListManager,
    cartRepository: CartRepository,
) : BaseViewModel(stateHandle) {

    val products: LiveData<List<PurchaseProduct>> = MutableLiveData(cartRepository.products)

    private val submits = MutableLiveData<Int>()

    /** Each change of the picked products: the page it was made on. */
    val submitEvents: LiveData<Int> = submits

    fun onPageChanged(position: Int) {
        submits.value = position
    }

    fun submitSelection(selection: List<PurchaseProduct>) {
        selection.forEach { product ->
            shoppingListManager.saveProduct(
                ShoppingListProduct(
                    id = product.id,
                    name = product.name,
                    description = product.description,
                    quantity = product.purchaseQuantity.toIntOrNull() ?: 1,
                    price = product.storePrice,
                    promotion = product.bestPromotion,
                )
            )
        }
    }
}
