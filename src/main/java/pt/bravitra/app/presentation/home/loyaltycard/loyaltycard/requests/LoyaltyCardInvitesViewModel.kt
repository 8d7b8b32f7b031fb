package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.CoachmarkManager
import app.session.ElectronicInvoicesResult
import app.session.LoyaltyRepository
import app.session.PrefsManager
import core.result.Result
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.request.LoyaltyCardRequest
import pt.bravitra.app.data.remote.models.response.LoyaltyCardAssociation
import resources.ResourcesProvider

/**
 * The requests of other people to share the user's card, still waiting for an answer: each is
 * accepted or declined, and the list is fetched again once the answer is given. A failed answer or
 * fetch is shown as the error.
 */
class LoyaltyCardInvitesViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val loyaltyRepository: LoyaltyRepository,
    private val prefsManager: PrefsManager,
    private val coachmarkManager: CoachmarkManager,
) : BaseViewModel(stateHandle) {

    private val invitesData = MutableLiveData<List<LoyaltyCardRequest>>()
    val invites: LiveData<List<LoyaltyCardRequest>> = invitesData

    /** Whether the requests were fetched once already. */
    fun hasData() = invitesData.value != null

    fun load() {
        viewModelScope.launch { runWithLoading(true) { refresh() } }
    }

    suspend fun refresh() {
        when (val result = loyaltyRepository.getElectronicInvoices()) {
            is ElectronicInvoicesResult.SuccessResult -> {
                @Suppress("UNCHECKED_CAST")
                val requests = result.data as List<LoyaltyCardAssociation>
                invitesData.value = requests.filter { it.pending }
                    .map { LoyaltyCardRequest(it.id, it.requesterName, it.requesterPhoneNumber) }
            }
            is ElectronicInvoicesResult.ErrorResult -> handleError(result.exception)
        }
    }

    fun acceptInvite(request: LoyaltyCardRequest) = reply(request, true)

    fun rejectInvite(request: LoyaltyCardRequest) = reply(request, false)

    private fun reply(request: LoyaltyCardRequest, accept: Boolean) {
        viewModelScope.launch {
            runWithLoading(true) {
                when (val result = loyaltyRepository.acceptLoyaltyCard(request.id, accept)) {
                    is Result.Success -> refresh()
                    is Result.Failure -> handleError(result.error)
                }
            }
        }
    }
}
