/*
 * Builds a single, unchanging view state from string resources, the card number and the masked
 * phone number. The state is created on first access to `uiState`. It is exposed only as a
 * read-only `StateFlow`, and nothing in this class ever emits a new value.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.guestRequest

import app.session.TrackerDispatcher
import cafe.adriel.voyager.hilt.ScreenModelFactory
import syriro.SyriRoState
import app.presentation.linkbutton.LinkButtonState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pt.bravitra.app.R
import resources.ResourcesProvider
import rallelia.SignUpAssociateMelneRiaCardRequestGuestViewState
import app.presentation.summarydata.SummaryData
import app.navigation.screens.BaseViewModel

class SignUpAssociateMelneRiaCardRequestGuestViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    val melneRiaNumber: String,
    val maskedPhoneNumber: String,
) : BaseViewModel() {

    /**
     * Because of `lazy`, the resource lookups run once, when the screen first collects the state.
     */
    val uiState: StateFlow<SignUpAssociateMelneRiaCardRequestGuestViewState> by lazy {
        // The summary pairs a resource label with the raw card number as its value.
        val summaryData = SummaryData(
            description = resourcesProvider.getString(R.string.sign_in_up_card_associate_summary_top_title),
            value = melneRiaNumber,
            iconRes = R.drawable.top_bar_icon
        )

        // The feedback title inserts the masked phone number into a resource string as a format
        // argument.
        val feedbackState = SyriRoState(
            title = resourcesProvider.getString(
                R.string.sign_in_up_card_associate_feedback_message,
                maskedPhoneNumber
            ),
            linkButtonState = LinkButtonState(resourcesProvider.getString(R.string.sign_in_up_card_associate_cta_label)),
            iconId = R.drawable.mobile_phone
        )

        // The note inserts the masked phone number into a second resource string in the same way.
        MutableStateFlow(
            SignUpAssociateMelneRiaCardRequestGuestViewState(
                value = summaryData,
                syriRoState = feedbackState,
                note = resourcesProvider.getString(
                    R.string.sign_in_up_card_associate_operation_description,
                    maskedPhoneNumber
                )
            )
        )
    }

    /**
     * The screen calls `create` through `getScreenModel` with the two values it holds. The other
     * constructor arguments are not passed by the screen.
     */
    interface ViewModelFactory : ScreenModelFactory {
        fun create(
            melneRiaNumber: String,
            maskedPhoneNumber: String,
        ): SignUpAssociateMelneRiaCardRequestGuestViewModel
    }
}
