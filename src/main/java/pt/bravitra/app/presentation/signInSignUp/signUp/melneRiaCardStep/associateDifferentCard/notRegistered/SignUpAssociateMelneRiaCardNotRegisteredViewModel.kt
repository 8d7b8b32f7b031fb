/*
 * Holds the fixed state for the not-registered screen: a summary with a localized title, the card
 * number as subtitle and an icon. No method here changes that state after it is built. The factory
 * interface is how the screen passes in the card number.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.associateDifferentCard.notRegistered

import cafe.adriel.voyager.hilt.ScreenModelFactory
import pt.bravitra.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resources.ResourcesProvider
import app.signup.SignUpAssociateMelneRiaCardNotRegisteredState
import app.presentation.summarydata.SummaryData
import app.navigation.screens.BaseViewModel

class SignUpAssociateMelneRiaCardNotRegisteredViewModel(
    private val resourcesProvider: ResourcesProvider,
    val melneRiaNumber: String
) : BaseViewModel() {

    /**
     * Lazy, so the string lookup runs on the first read of state rather than at construction. It
     * is exposed as a read-only StateFlow for the view to collect.
     */
    val state: StateFlow<SignUpAssociateMelneRiaCardNotRegisteredState> by lazy {
        MutableStateFlow(
            SignUpAssociateMelneRiaCardNotRegisteredState(
                summaryData = SummaryData(
                    title = resourcesProvider.getString(R.string.card_not_registered_title),
                    subtitle = melneRiaNumber,
                    icon = R.drawable.ic_card_not_registered
                )
            )
        )
    }

    /**
     * Takes the card number at creation time.
     */
    interface ViewModelFactory : ScreenModelFactory {
        fun create(melneRiaNumber: String): SignUpAssociateMelneRiaCardNotRegisteredViewModel
    }
}
