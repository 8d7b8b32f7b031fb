/*
 * Copies the club codes stored in the loyalty repository into the inherited clubs-codes state
 * whenever loadData runs.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty.associations

import androidx.lifecycle.SavedStateHandle
import resources.ResourcesProvider
import app.session.LoyaltyRepository
import tabs.LoadingViewModel

/**
 * The repository goes to the base class too and is also kept here for loadData.
 */
class AssociationsViewModel(stateHandle: SavedStateHandle, resourcesProvider: ResourcesProvider, private val loyaltyCardManager: LoyaltyRepository) : LoadingViewModel(stateHandle, resourcesProvider, loyaltyCardManager) {
    override fun loadData() {
        this.getClubsCodesState().setClubsCodes(loyaltyCardManager.getStoredClubsCodes())
    }
}
