/*
 * Holds the fixed state for the non-member holder screen: one summary with a label, the card
 * number and an icon. The class keeps no reference to the mutable flow and exposes it only as a
 * read-only StateFlow, so the value stays as first built. Factory is how the screen passes
 * melneRiaNumber in.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.nonMemberHolder

import app.session.TrackerDispatcher
import app.navigation.screens.BaseViewModel
import cafe.adriel.voyager.hilt.ScreenModelFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import signup.associate.nonmember.AssociateNonMemberState
import resources.ResourcesProvider
import pt.bravitra.app.R
import app.presentation.summarydata.SummaryData

class SignUpAssociateMelneRiaCardNonMemberHolderViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    val melneRiaNumber: String,
) : BaseViewModel() {

    /**
     * lazy builds the state and resolves the label string only on the first read of uiState.
     */
    val uiState: StateFlow<AssociateNonMemberState> by lazy {
        MutableStateFlow(
            AssociateNonMemberState(
                summaryData = SummaryData(
                    header = resourcesProvider.getString(R.string.non_member_holder_card_label),
                    value = melneRiaNumber,
                    iconRes = R.drawable.ic_cc
                )
            )
        )
    }

    /**
     * Lets the screen pass melneRiaNumber at runtime, as it cannot come from injection.
     */
    interface Factory : ScreenModelFactory {
        fun create(melneRiaNumber: String): SignUpAssociateMelneRiaCardNonMemberHolderViewModel
    }
}
