package pt.bravitra.app.presentation.purchases.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.CartRepository
import core.result.Result
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.models.purchases.Purchase
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct
import purchase.PurchaseItem
import session.PurchasesRepository

/**
 * The receipt of one purchase (the Purchase its screen was opened with, under the flow data
 * extra): the purchase, then the products bought in it.
 */
class PurchaseDetailViewModel(
    stateHandle: SavedStateHandle,
    private val purchasesRepository: PurchasesRepository,
    private val cartRepository: CartRepository,
) : BaseViewModel(stateHandle) {

    private val purchase = currentFlowData as? Purchase ?: Purchase()

    private val items = MutableLiveData<List<PurchaseItem>>(listOf(purchase))
    val flows: LiveData<List<PurchaseItem>> = items

    init {
        viewModelScope.launch {
            runWithLoading(true) {
                when (val result = purchasesRepository.getPurchaseProducts(purchase.id)) {
                    is Result.Success -> items.value = listOf(purchase.copy(products = result.value)) + result.value
                    is Result.Failure -> handleError(result.error)
                }
            }
        }
    }

    /** Hands the products of the chosen purchase to the products screen. */
    fun selectPurchase(purchaseId: String) {
        if (purchaseId == purchase.id) {
            cartRepository.products = items.value.orEmpty().filterIsInstance<PurchaseProduct>()
        }
    }
}
