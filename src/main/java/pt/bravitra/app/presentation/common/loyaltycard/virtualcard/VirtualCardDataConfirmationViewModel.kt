package pt.bravitra.app.presentation.common.loyaltycard.virtualcard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.LoyaltyRepository
import core.result.Result
import kotlinx.coroutines.launch
import navigation.ContinueVirtualCardFlowNavigation
import pt.bravitra.app.data.local.flows.VirtualCardFlowData
import resources.ResourcesProvider

/**
 * Confirms the user's data with the programme: the virtual card is requested with the name,
 * contacts and permissions gathered so far, and once it is the flow goes on; a refusal is shown.
 */
class VirtualCardDataConfirmationViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val loyaltyRepository: LoyaltyRepository,
) : BaseViewModel(stateHandle) {

    init {
        viewModelScope.launch { confirmData() }
    }

    private suspend fun confirmData() {
        val data = currentFlowData as? VirtualCardFlowData ?: return
        val result = runWithLoading(true) {
            loyaltyRepository.registerVirtualCard(
                data.firstName, data.lastName, data.email, data.phoneNumber, data.analytics, data.communications, data.geoLocation,
            )
        }
        when (result) {
            is Result.Success -> navigate(ContinueVirtualCardFlowNavigation, data)
            is Result.Failure -> handleError(result.error)
        }
    }
}
