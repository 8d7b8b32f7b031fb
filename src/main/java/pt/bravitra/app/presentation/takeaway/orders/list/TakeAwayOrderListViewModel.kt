/*
 * Holds the user's take-away orders as LiveData. refresh fetches them from TakeAwayRepository in
 * viewModelScope, inside runWithLoading with the caller's showLoading flag, and replaces the whole
 * list.
 */
package pt.bravitra.app.presentation.takeaway.orders.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.TakeAwayRepository
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import resources.ResourcesProvider

/** The user's take-away orders. */
class TakeAwayOrderListViewModel(
    stateHandle: SavedStateHandle,
    private val resources: ResourcesProvider,
    private val takeAwayRepository: TakeAwayRepository,
) : BaseViewModel(stateHandle) {

    /**
     * Starts as an empty list, so observers get an empty list before the first fetch ends.
     */
    private val ordersData = MutableLiveData<List<TakeAwayOrder>>(emptyList())
    val orders: LiveData<List<TakeAwayOrder>> = ordersData

    fun refresh(showLoading: Boolean) {
        viewModelScope.launch {
            runWithLoading(showLoading) {
                try {
                    // If the fetch throws, the list keeps its previous value and the error goes to
                    // handleError.
                    ordersData.value = takeAwayRepository.fetchOrders()
                } catch (e: Throwable) {
                    handleError(e)
                }
            }
        }
    }
}
