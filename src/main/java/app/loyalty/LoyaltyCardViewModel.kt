/*
 * Holds a loyalty-card sign-up form and its network steps. Form fields live in MutableStateFlows
 * that the suspend setters write to. One-shot outcomes are sent to the UI through SharedFlows with
 * no replay. Three actions call SignUpManager: submitSignUp calls signUp, registerCard calls
 * register, and submitCard calls submitMelneRiaCard. Each action logs a failure, then sends an
 * InvalidGrantException to invalidGrantExceptionFlow and any other error to a toast. The lateinit
 * fields phoneNumber, consents and availableMelneRiaCardListResponse must be assigned before
 * submitCard runs or facts is first read.
 */
package app.loyalty

import app.analytics.AnalyticsEvent.ScreenEvent
import app.designsystem.bottomsheet.BottomSheetState
import app.di2.Drawables
import app.di2.StringRes
import app.log.Logger
import app.navigation.screens.BaseViewModel
import resources.ResourcesProvider
import app.session.SignUpManager
import app.session.TrackerDispatcher
import app.ui.decoration.ToastHelper
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardToRegister
import pt.bravitra.app.data.remote.exceptions.InvalidGrantException
import pt.bravitra.app.data.remote.models.response.AvailableMelneRiaCardListResponse
import pt.bravitra.app.data.remote.models.response.Consent

class LoyaltyCardViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val signUpManager: SignUpManager,
    private val analyticsManager: TrackerDispatcher,
    private val toaster: ToastHelper,
) : BaseViewModel() {
    /**
     * Set to true by registerCard and submitSignUp before their network call, and back to false
     * after the result is handled; submitCard leaves it unchanged.
     */
    private val loadingMutableFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingMutableFlow

    /**
     * Throws UninitializedPropertyAccessException until availableMelneRiaCardListResponse is
     * assigned. Because facts calls this, assign the response before facts is first collected.
     */
    fun hasAvailableCards() = availableMelneRiaCardListResponse.cards.isNotEmpty()
    /**
     * These event flows use the default MutableSharedFlow with no replay and no buffer, so emit
     * waits until every current collector takes the event. An event emitted while nothing collects
     * is lost, so the UI must be collecting before the action runs.
     */
    private val attemptsMutableFlow = MutableSharedFlow<Unit>()
    val attempts: Flow<Unit> = attemptsMutableFlow

    private val verifyCodeMutableFlow = MutableSharedFlow<Unit>()
    val verifyCodeFlow: Flow<Unit> = verifyCodeMutableFlow

    private val submitMelneRiaSuccessMutableFlow = MutableSharedFlow<Unit>()
    val submitMelneRiaSuccessFlow: Flow<Unit> = submitMelneRiaSuccessMutableFlow

    private val submitMelneRiaFailureMutableFlow = MutableSharedFlow<Unit>()
    val submitMelneRiaFailureFlow: Flow<Unit> = submitMelneRiaFailureMutableFlow

    private val refreshMutableFlow = MutableSharedFlow<Unit>()
    val refreshFlow: Flow<Unit> = refreshMutableFlow

    private val invalidGrantExceptionMutableFlow = MutableSharedFlow<Unit>()
    val invalidGrantExceptionFlow: Flow<Unit> = invalidGrantExceptionMutableFlow

    /**
     * Starts at 1 and changes only through setStep.
     */
    private val stepMutableFlow = MutableStateFlow(1)
    val stepFlow: StateFlow<Int> = stepMutableFlow
    private val termsAcceptedMutableFlow = MutableStateFlow(false)
    private val nameMutableFlow = MutableStateFlow("")

    val name: String
        get() = nameMutableFlow.value
    private val surnameMutableFlow = MutableStateFlow("")
    val surname: String
        get() = surnameMutableFlow.value
    private val emailMutableFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val email: String?
        get() = emailMutableFlow.value
    private val marketingConsentMutableFlow = MutableStateFlow(false)
    private val passwordMutableFlow = MutableStateFlow("")

    val password: String
        get() = passwordMutableFlow.value

    private val taxIdMutableFlow = MutableStateFlow("")
    val taxId: String
        get() = taxIdMutableFlow.value
    private val cardToRegisterMutableFlow = MutableStateFlow<MelneRiaCardToRegister?>(null)
    /**
     * Reading any of these three before assignment throws UninitializedPropertyAccessException.
     * submitCard reads consents and phoneNumber, and facts reads the card list.
     */
    lateinit var consents: Consent
    lateinit var availableMelneRiaCardListResponse: AvailableMelneRiaCardListResponse
    lateinit var phoneNumber: String
    private val isSubmittingMutableFlow = MutableStateFlow(false)

    /**
     * Built lazily on first access and recomputed from the submitting flag and marketing consent
     * only. The card list is read inside the lambda rather than being a combined input, so
     * reassigning it alone does not produce a new GameStage.
     */
    val facts: StateFlow<GameStage> by lazy {
        combineStates(
            isSubmittingMutableFlow,
            marketingConsentMutableFlow,
        ) { isSubmitting, marketingConsent ->
            val state = 5 + if (hasAvailableCards()) 1 else 0
            val factsToAdd = if (marketingConsent) {
                3
            } else {
                0
            }
            val text = getStandardInfoState()

            GameStage(
                text,
                state,
                factsToAdd,
                false,
                isSubmitting,
            )
        }
    }

    /**
     * Reads the four strings from resources each time facts recomputes.
     */
    private fun getStandardInfoState(): BottomSheetState {
        return BottomSheetState(
            title = resourcesProvider.getString(StringRes.standardInfoTitle),
            description = resourcesProvider.getString(StringRes.standardInfoDescription),
            negativeButtonTitle = resourcesProvider.getString(StringRes.standardInfoNegativeButton),
            positiveButtonTitle = resourcesProvider.getString(StringRes.standardInfoPositiveButton),
            image = Drawables.standardInfoImage,
        )
    }

    /**
     * On success, this marks marketing consent as given and signals verifyCodeFlow. On failure, it
     * routes the error to invalidGrantExceptionFlow or a toast.
     */
    suspend fun registerCard() {
        loadingMutableFlow.emit(true)
        var response = signUpManager.register()
        when (response) {
            is Result.Success -> {
                // This changes facts, giving factsToAdd = 3.
                marketingConsentMutableFlow.emit(true)
                verifyCodeMutableFlow.emit(Unit)
            }

            is Result.Failure -> {
                Logger.logWarningThrowable(response.exception)
                if (response.exception is InvalidGrantException) {
                    invalidGrantExceptionMutableFlow.emit(Unit)
                } else {
                    toaster.showErrorResult(response)
                }
            }
        }
        loadingMutableFlow.emit(false)
    }

    suspend fun emitRefresh() {
        refreshMutableFlow.emit(Unit)
    }

    suspend fun emitInvalidGrant() {
        invalidGrantExceptionMutableFlow.emit(Unit)
    }

    /**
     * Emitting to a MutableStateFlow never suspends, and a value equal to the current one does not
     * notify collectors.
     */
    suspend fun setPassword(password: String) {
        passwordMutableFlow.emit(password)
    }

    suspend fun setCardToRegister(card: MelneRiaCardToRegister?) {
        this.cardToRegisterMutableFlow.emit(card)
    }

    suspend fun setStep(step: Int) {
        stepMutableFlow.emit(step)
    }

    suspend fun setEmail(email: String?) {
        emailMutableFlow.emit(email)
    }

    suspend fun setMarketingConsent(consent: Boolean) {
        marketingConsentMutableFlow.emit(consent)
    }

    suspend fun setNameAndSurname(name: String, surname: String) {
        nameMutableFlow.emit(name)
        surnameMutableFlow.emit(surname)
    }

    suspend fun setTaxId(taxId: String) {
        taxIdMutableFlow.emit(taxId)
    }

    suspend fun setTermsAccepted(accepted: Boolean) {
        termsAcceptedMutableFlow.emit(accepted)
    }

    suspend fun startSubmitting() {
        isSubmittingMutableFlow.emit(true)
    }

    suspend fun resetSubmitting() {
        isSubmittingMutableFlow.emit(false)
    }

    /**
     * Sends all collected fields, the terms flag and the chosen card, which may be null. The
     * submitting flag is not touched here.
     */
    suspend fun submitCard() {
        when (val response = signUpManager.submitMelneRiaCard(
            name, surname, phoneNumber, password, email, taxId, consents, termsAcceptedMutableFlow.value, cardToRegisterMutableFlow.value
        )) {
            is Result.Success -> submitMelneRiaSuccessMutableFlow.emit(Unit)
            is Result.Failure -> {
                Logger.logWarningThrowable(response.exception)
                // An invalid grant emits only to invalidGrantExceptionFlow, so
                // submitMelneRiaFailureFlow gets no event in that case.
                if (response.exception is InvalidGrantException) {
                    invalidGrantExceptionMutableFlow.emit(Unit)
                } else {
                    submitMelneRiaFailureMutableFlow.emit(Unit)
                    toaster.showErrorResult(response)
                }
            }
        }
    }

    /**
     * The analytics event is tracked before validation, so it is recorded even when a require
     * check throws.
     */
    suspend fun submitSignUp(overrideEmail: String? = null) {
        loadingMutableFlow.emit(true)
        if (overrideEmail == null) {
            analyticsManager.track(ScreenEvent.LoyaltyCard.SignUpStored)
        } else {
            analyticsManager.track(ScreenEvent.LoyaltyCard.SignUpNewEmail)
        }
        // require throws IllegalArgumentException with this message. The stored email is checked
        // only when no override is given, and an override is not checked for emptiness.
        require(nameMutableFlow.value.isNotEmpty()) {
            "Name is empty"
        }
        if (overrideEmail == null) {
            require(emailMutableFlow.value?.isNotEmpty() == true) {
                "Email is empty"
            }
        }

        val email = overrideEmail ?: emailMutableFlow.value
        when (val response = signUpManager.signUp(email!!, name, surname, taxId)) {
            is Result.Success -> {
                // The override is stored only after a successful sign-up, so a failed attempt
                // keeps the previous email.
                if (overrideEmail != null) {
                    emailMutableFlow.emit(overrideEmail)
                }
                attemptsMutableFlow.emit(Unit)
            }

            is Result.Failure -> {
                Logger.logWarningThrowable(response.exception)
                if (response.exception is InvalidGrantException) {
                    invalidGrantExceptionMutableFlow.emit(Unit)
                } else {
                    toaster.showErrorResult(response)
                }
            }
        }

        loadingMutableFlow.emit(false)
    }
}
