package pt.bravitra.app.presentation.account.loggedAccount.loyalty

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.LoyaltyFuelBenefits
import app.session.LoyaltyRepository
import app.session.TrackerDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.exceptions.CardNotFoundException
import pt.bravitra.app.data.remote.models.response.FuelBenefits
import pt.bravitra.app.data.remote.models.response.isOwnerOrApproved
import resources.ResourcesProvider

/**
 * The loyalty programme screen of a card holder: the card's fuel benefits. A push about the card
 * fetches the card again, and the screen closes when the card is no longer the user's; leaving it
 * refreshes the card quietly, so the screens behind show its current state.
 */
class LoyaltyViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val loyaltyRepository: LoyaltyRepository,
    private val fuelRepository: LoyaltyFuelBenefits,
    private val trackerDispatcher: TrackerDispatcher,
) : BaseViewModel(stateHandle) {

    private val finish = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch { fuelRepository.requestFuelBenefits() }
    }

    fun fuelBenefitsLiveData(): LiveData<FuelBenefits?> = fuelRepository.observeFuelBenefits().toLiveData()

    fun finishFlow(): Flow<Unit> = finish

    fun handlePushNotification() {
        viewModelScope.launch {
            val result = loyaltyRepository.updateLoyaltyCard()
            // A failure other than a card that is gone leaves the screen as it is.
            if (result.getExceptionOrNull().let { it != null && it !is CardNotFoundException }) return@launch
            val card = result.getOrNull()
            if (card?.melneRiaStatus?.isOwnerOrApproved() != true) finish.emit(Unit)
        }
    }

    fun onBack() {
        viewModelScope.launch { loyaltyRepository.updateLoyaltyCardQuietly() }
    }
}
