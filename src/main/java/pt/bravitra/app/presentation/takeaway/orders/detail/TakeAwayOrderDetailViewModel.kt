package pt.bravitra.app.presentation.takeaway.orders.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.TakeAwayRepository
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.flows.TakeAwayFlowData
import pt.bravitra.app.presentation.takeaway.models.TakeAwayCheckout
import resources.ResourcesProvider

/**
 * One take-away order, handed over as its flow data, and its cancellation: the backend refuses an
 * order that can no longer be cancelled, and its message shows.
 */
class TakeAwayOrderDetailViewModel(
    stateHandle: SavedStateHandle,
    private val resources: ResourcesProvider,
    private val takeAwayRepository: TakeAwayRepository,
) : BaseViewModel(stateHandle) {

    private val order: TakeAwayCheckout = (currentFlowData as TakeAwayFlowData).checkout

    /** The rows the detail lists: the order. */
    val items: LiveData<List<TakeAwayCheckout>> = MutableLiveData(listOf(order))

    private val cancelledData = MutableLiveData(false)
    val cancelled: LiveData<Boolean> = cancelledData

    /** What a row's cancel button does. */
    val callback: () -> Unit = { cancelOrder() }

    fun cancelOrder() {
        viewModelScope.launch {
            runWithLoading(true) {
                try {
                    takeAwayRepository.cancelOrder(order.orderId)
                    cancelledData.value = true
                } catch (e: Throwable) {
                    handleError(e)
                }
            }
        }
    }
}
