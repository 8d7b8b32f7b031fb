/*
 * Exposes the observed loyalty card's name as LiveData and derives a formatted title from it,
 * using a string resource read through the resources provider.
 */
package pt.bravitra.app.presentation.account.loggedAccount.loyalty.pending

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import common.StateViewModel
import kotlinx.coroutines.flow.map
import loyalty.LoyaltyCardManager
import resources.ResourcesProvider
import pt.bravitra.app.R

class LoyaltyPendingViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    loyaltyCardManager: LoyaltyCardManager
) : StateViewModel(stateHandle, resourcesProvider) {

    /**
     * A card with a null name yields "Undefined" instead of null.
     */
    val cardName: LiveData<String> = loyaltyCardManager.observeLoyaltyCard()
        .map { it.name ?: "Undefined" }
        .toLiveData()

    val title = cardName.map {
        // Formats the resource with cardName.value, which already holds the new name when this
        // mapping runs, so the title follows each name change.
        String.format(resourcesProvider.ctx.getString(R.string.loyalty_pending_card_title_format), cardName.value)
    }
}
