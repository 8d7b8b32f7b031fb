/*
 * Builds the confirmation screen state for signing up with a loyalty card. The state holds a
 * summary of the phone number, the full name and, when there is only one card, that card's masked
 * number. When several cards are offered, it also holds a radio list to choose from. A state flow
 * holding the chosen card's hashed number drives the mapped UI state: selectCard updates it, and
 * findSelectedCard turns it back into the card object. An assisted factory creates the model and
 * supplies the phone number and card list response at runtime.
 */
package pt.bravitra.app.presentation.signInSignUp.signUp.melneRiaCardStep.confirmDetails

import cafe.adriel.voyager.hilt.ScreenModelFactory
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.signup.confirmdetails.SignUpConfirmMelneRiaCardDetailsState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.ui.decoration.formatInternational
import resources.ResourcesProvider
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardToRegister
import pt.bravitra.app.data.remote.models.response.AvailableMelneRiaCardListResponse
import app.di2.Drawables
import app.di2.StringRes
import app.ui.segments.HorizontalIconTextTitleRadioButtonState
import app.presentation.summarydata.SummaryData
import app.navigation.screens.BaseViewModel

class ConfirmDetailsModel @AssistedInject constructor(
    private val resourcesProvider: ResourcesProvider,
    @Assisted("phoneNumber") val phoneNumber: String,
    @Assisted val availableMelneRiaCardListResponse: AvailableMelneRiaCardListResponse,
) : BaseViewModel() {

    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    @AssistedFactory
    interface ConfirmDetailsModelFactory : ScreenModelFactory {
        fun create(
            @Assisted("phoneNumber") phoneNumber: String,
            availableMelneRiaCardListResponse: AvailableMelneRiaCardListResponse,
        ): ConfirmDetailsModel
    }

    /**
     * Starts on the first card's hashed number, so the card list must be non-empty and its first
     * entry a WithMaskedCard, or construction throws.
     */
    private val selectedCardState = MutableStateFlow(
        (availableMelneRiaCardListResponse.cards.first() as MelneRiaCardToRegister.WithMaskedCard).hashedCardNumber
    )

    /**
     * Derived from selectedCardState through mapState; the selected id is read from the flow's
     * current value.
     */
    val state: StateFlow<SignUpConfirmMelneRiaCardDetailsState> = mapState(selectedCardState) {
        val verifySmsCodeResultItems = mutableListOf(
            SummaryData(
                title = resourcesProvider.context.getString(StringRes.phoneNumberLabel),
                description = phoneNumberUtil.formatInternational(phoneNumber),
                icon = Drawables.summaryItemIcon
            ),
            SummaryData(
                title = resourcesProvider.context.getString(StringRes.nameLabel),
                description = availableMelneRiaCardListResponse.firstName + " " + availableMelneRiaCardListResponse.lastName,
                icon = Drawables.summaryItemIcon
            ),
        )
        // Only one of the two card displays is filled: a single card becomes a summary row, while
        // more than one becomes radio options. For example, three cards give two summary rows and
        // three options.
        if (availableMelneRiaCardListResponse.cards.size == 1) {
            verifySmsCodeResultItems.add(
                SummaryData(
                    title = resourcesProvider.context.getString(StringRes.cardNumberLabel),
                    description = (availableMelneRiaCardListResponse.cards.first() as MelneRiaCardToRegister.WithMaskedCard).maskedCardNumber,
                    icon = Drawables.summaryItemIcon
                )
            )
        }
        val selectCardItems = if (availableMelneRiaCardListResponse.cards.size > 1) {
            availableMelneRiaCardListResponse.cards.map {
                HorizontalIconTextTitleRadioButtonState(
                    id = it.hashedCardNumber,
                    mainText = it.maskedCardNumber,
                )
            }
        } else {
            emptyList()
        }
        SignUpConfirmMelneRiaCardDetailsState(
            descriptions = verifySmsCodeResultItems,
            cardNumbers = selectCardItems,
            selectedCardId = selectedCardState.value
        )
    }

    suspend fun selectCard(cardId: String) {
        selectedCardState.emit(cardId)
    }

    /**
     * Throws NoSuchElementException if the selected id matches no card; if hashes repeat, the
     * first match is returned.
     */
    fun findSelectedCard(): MelneRiaCardToRegister.WithMaskedCard {
        return availableMelneRiaCardListResponse.cards.first { selectedCardState.value == it.hashedCardNumber }
    }
}
