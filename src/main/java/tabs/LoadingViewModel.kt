package tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.ElectronicInvoicesResult
import app.session.LoyaltyRepository
import core.result.Result
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.response.LoyaltyCardAssociation
import resources.ResourcesProvider

/**
 * The people associated with the user's card, and the ones asking to be: each refresh loads the
 * screen's own data and fetches the associations again. Picking the primary action of an
 * association approves it, the secondary one removes it. A failure is shown as the error.
 */
abstract class LoadingViewModel(
    stateHandle: SavedStateHandle,
    protected val resourcesProvider: ResourcesProvider,
    private val loyaltyRepository: LoyaltyRepository,
) : BaseViewModel(stateHandle) {

    private val associations = MutableLiveData<List<LoyaltyCardAssociation>>(emptyList())

    private val clubsCodesState = ClubsCodesState()

    abstract fun loadData()

    fun getAssociations(): LiveData<List<LoyaltyCardAssociation>> = associations

    /** Whether there are associations to list; the layouts show the list or the empty state by it. */
    val state: LiveData<Boolean> = associations.map { it.isNotEmpty() }

    fun getClubsCodesState() = clubsCodesState

    fun refresh() {
        loadData()
        viewModelScope.launch { runWithLoading(true) { fetchAssociations() } }
    }

    fun onSelectionChanged(association: LoyaltyCardAssociation, primarySelected: Boolean) {
        viewModelScope.launch {
            runWithLoading(true) {
                when (val result = loyaltyRepository.acceptLoyaltyCard(association.id, primarySelected)) {
                    is Result.Success -> fetchAssociations()
                    is Result.Failure -> handleError(result.error)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun fetchAssociations() {
        when (val result = loyaltyRepository.getElectronicInvoices()) {
            is ElectronicInvoicesResult.SuccessResult -> associations.value = result.data as List<LoyaltyCardAssociation>
            is ElectronicInvoicesResult.ErrorResult -> handleError(result.exception)
        }
    }

    /** The codes of the clubs the user's card belongs to. */
    class ClubsCodesState {
        private val codes = MutableLiveData<List<String>>(emptyList())
        val clubsCodes: LiveData<List<String>> = codes

        fun setClubsCodes(clubsCodes: List<String>) {
            codes.value = clubsCodes
        }
    }
}
