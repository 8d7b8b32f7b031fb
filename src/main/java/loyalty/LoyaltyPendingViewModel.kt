/*
 * Exposes a view state for the pending loyalty card screen, built from the repository's card
 * stream, and lets the screen refresh the card. Each emitted card is reduced to its name, starting
 * from an empty LoyaltyCard. That name is formatted into the info label, which is paired with
 * fixed bottom sheet texts.
 */
package loyalty

import app.designsystem.bottomsheet.BottomSheetState
import app.log.Logger
import app.navigation.screens.BaseViewModel
import app.session.LoyaltyRepository
import core.result.Result
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.R
import resources.ResourcesProvider

class LoyaltyPendingViewModel(
    resourcesProvider: ResourcesProvider,
    private val loyaltyCardManager: LoyaltyRepository
) : BaseViewModel() {

    private val cardNameFlow = loyaltyCardManager
        .cardsFlow()
        .toStateFlow(LoyaltyCard())
        .mapState(CardNameMapper::extractName)

    private val stateFlow = cardNameFlow.mapState(StateMapper(resourcesProvider)::buildState)
    val state get() = stateFlow

    suspend fun validateCard(): Boolean {
        // Returns true only when the refresh succeeds; a failure is logged as a warning and
        // reported as false.
        return when (val result = loyaltyCardManager.refreshPrideRel()) {
            is Result.Success -> true
            is Result.Failure -> {
                Logger.logWarningThrowable(result.error)
                false
            }
        }
    }

    private class StateMapper(private val resourcesProvider: ResourcesProvider) {
        fun buildState(cardName: String): LoyaltyPendingViewState {
            // The card name fills the placeholder in the info string; for example, a card with a
            // null name arrives here as an empty string and leaves that slot blank.
            val infoLabelText = String.format(resourcesProvider.getString(R.string.loyalty_pending_info), cardName)
            val bottomSheetState = BottomSheetState(
                title = resourcesProvider.getString(R.string.loyalty_pending_sheet_title),
                description = resourcesProvider.getString(R.string.loyalty_pending_sheet_description),
                image = null,
                negativeButtonTitle = resourcesProvider.getString(R.string.loyalty_pending_sheet_negative),
                positiveButtonTitle = resourcesProvider.getString(R.string.loyalty_pending_sheet_positive),
            )
            return LoyaltyPendingViewState(
                infoLabelText = infoLabelText,
                bottomSheetState = bottomSheetState
            )
        }
    }

    private object CardNameMapper {
        fun extractName(card: LoyaltyCard) = card.name.orEmpty()
    }
}
