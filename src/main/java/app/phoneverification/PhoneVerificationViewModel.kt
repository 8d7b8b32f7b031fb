/*
 * Drives a phone-number entry screen. Keypad input goes into a PhoneNumberInput, whose flows are
 * combined with the selected calling code and the loading, submitting and error flags into one
 * InputNumberState for the view. Each non-null validity value from the input triggers
 * verifyPhoneNumber, which calls SmsManager.verifyNumber. Its reply stores the consent, builds the
 * consent sheet, and either switches loading on or emits on navigateToConsentChannel. Later,
 * checkUserRegistration reads the flag stored from that reply to choose between
 * navigateToNextChannel and navigateToConsentChannel.
 */
package app.phoneverification

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.designsystem.bottomsheet.BottomSheetState
import app.di2.StringRes
import pt.bravitra.app.data.remote.exceptions.PortugueseMobilePhoneValidationException
import pt.bravitra.app.data.remote.models.response.CallingPhoneCodes
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.remote.models.response.VerifyNumber
import app.inputbox.InputBoxState
import app.navigation.screens.BaseViewModel
import app.numpad.NumericKeypadState
import app.session.SmsManager
import app.session.TrackerDispatcher
import app.sms.PhoneNumberInput
import app.ui.decoration.CountryNames
import app.ui.inputbox.InputBoxForPhoneNumberWithCountryCodeState
import resources.ResourcesProvider
import core.result.Result
import hyperlink.HyperlinkAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class PhoneVerificationViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val smsManager: SmsManager,
    private val analyticsManager: TrackerDispatcher
) : BaseViewModel() {

    /**
     * Assigned only in the success branch of verifyPhoneNumber, so reading it before a successful
     * verification throws UninitializedPropertyAccessException.
     */
    lateinit var consent: Consent
        private set
    /**
     * Set to true only for USER_NOT_REGISTERED and to false for the other two handled statuses;
     * any other status leaves the previous value.
     */
    private var userNotRegistered: Boolean = false

    private val callingCodeState by lazy {
        // Starts as PT / +351 until updateCallingCodes emits another pair.
        MutableStateFlow(CallingPhoneCodes(isoCode = "PT", countryCode = "+351"))
    }

    private val verificationRepository by lazy {
        // The country code is passed as a flow derived from callingCodeState, so a newly selected
        // code reaches the input without rebuilding it.
        PhoneNumberInput(scope = viewModelScope, countryCode = callingCodeState.mapStateFlow { it.countryCode })
    }

    private val loadingState by lazy {
        MutableStateFlow(value = false).apply {
            // The initial false emits nothing, so LoadingShown is tracked each time the flag turns
            // true; the collector starts on first access of this lazy and lives as long as
            // viewModelScope.
            viewModelScope.launch { collect { if (it) analyticsManager.track(AnalyticsEvent.ScreenEvent.LoadingShown) } }
        }
    }

    /**
     * Not one of the combined flows; its value is read only when a combined input changes, which
     * is why verifyPhoneNumber assigns it before emitting on the loading and submitting flags.
     */
    private val consentDialogState = MutableStateFlow<BottomSheetState?>(null)

    private val errorMessageState by lazy { MutableStateFlow<String?>(value = null) }

    private val submittingState by lazy { MutableStateFlow(value = false) }

    private val uiStateFlow by lazy {
        combineStates(
            verificationRepository.validFlow,
            submittingState
        ) { isValid: Boolean, isSubmitting: Boolean ->
            when {
                isSubmitting -> NumericKeypadState.ConfirmButtonMode.Loading
                isValid -> NumericKeypadState.ConfirmButtonMode.Enabled
                else -> NumericKeypadState.ConfirmButtonMode.Disabled
            }
        }
    }

    val navigateToConsentChannel = MutableSharedFlow<Unit>()

    val navigateToNextChannel = MutableSharedFlow<Unit>()

    val callingPhoneCodes: CallingPhoneCodes get() = callingCodeState.value

    /**
     * The validity collector forces the lazy verificationRepository to be created and runs a full
     * verification for every non-null validity emission.
     */
    init {
        analyticsManager.track(AnalyticsEvent.ScreenEvent.Opened)
        analyticsManager.track(AnalyticsEvent.ScreenEvent.CountriesLoaded)
        viewModelScope.launch {
            verificationRepository.validityFlow.filterNotNull().collect { verifyPhoneNumber() }
        }
    }

    private val viewStateFlow by lazy {
        combineUiStates(
            callingCodeState,
            verificationRepository.formattedFlow,
            loadingState,
            uiStateFlow,
            verificationRepository.possibleFlow,
            errorMessageState
        ) { codes, formatted, loading, confirmMode, canInputMore, errorMessageState ->
            InputNumberState(
                phoneNumberInputState = InputBoxForPhoneNumberWithCountryCodeState(
                    countryCodeIcon = CountryNames.getCountryResId(codes.isoCode),
                    countryCodeText = codes.countryCode,
                    phoneTextInputBox = InputBoxState(
                        placeHolderText = resourcesProvider.context.getString(StringRes.phoneNumberPlaceholder),
                        text = formatted,
                        mode = InputBoxState.Mode.DEFAULT,
                        withIndicator = true,
                        focused = true
                    ),
                    buttonClickEnabled = !loading && confirmMode != NumericKeypadState.ConfirmButtonMode.Loading
                ),
                buttonState = NumericKeypadState(
                    canDeleteDigits = formatted.isNotEmpty(),
                    canInputMoreDigits = canInputMore && !loading,
                    confirmButtonMode = confirmMode,
                    extraActionText = resourcesProvider.context.getString(StringRes.extraActionText)
                ),
                error = errorMessageState,
                loading = loading,
                consentDialog = consentDialogState.value
            )
        }
    }

    val viewState: StateFlow<InputNumberState> get() = viewStateFlow

    val phoneNumber: String
        get() = verificationRepository.fullNumber

    /**
     * Only appends keypad input; verification starts from the validity collector in init.
     */
    suspend fun sendVerificationCode(input: String) {
        verificationRepository.appendInput(input)
    }

    /**
     * Same as resetLoadingState, but also tracks ScreenShown first.
     */
    suspend fun resetLoading() {
        trackScreenShown()
        loadingState.emit(false)
    }

    suspend fun resetLoadingState() = loadingState.emit(false)

    suspend fun verifyPhoneNumber() {
        analyticsManager.track(AnalyticsEvent.ScreenEvent.SubmitStarted)
        // The old error is cleared before the request so it doesn't stay on screen during a retry.
        errorMessageState.emit(null)
        submittingState.emit(true)
        when (val result = smsManager.verifyNumber(phoneNumber = phoneNumber)) {
            is Result.Success -> {
                consent = result.value.consents
                consentDialogState.value = buildConsentDialog(consent)
                // Unregistered and outdated-consent users both switch loading on and wait for
                // checkUserRegistration; registered users go straight to the consent channel.
                when (result.value.status) {
                    VerifyNumber.Status.USER_NOT_REGISTERED -> {
                        loadingState.emit(value = true)
                        userNotRegistered = true
                    }
                    VerifyNumber.Status.USER_WITH_OUTDATED_CONSENT -> {
                        loadingState.emit(value = true)
                        userNotRegistered = false
                    }
                    VerifyNumber.Status.USER_REGISTERED -> {
                        userNotRegistered = false
                        navigateToConsentChannel.emit(Unit)
                    }
                    else -> {}
                }
            }
            is Result.Failure -> {
                // A failure without a message shows nothing, even if it is a validation error.
                result.exception.message?.let { message ->
                    // Only phone validation errors are reported and shown to the user
                    if (result.exception is PortugueseMobilePhoneValidationException) {
                        analyticsManager.track(AnalyticsEvent.ScreenEvent.ValidationError, message)
                        errorMessageState.emit(value = result.exception.message)
                    }
                }
            }
        }
        // Runs after either result branch, returning the confirm button from Loading to Enabled or
        // Disabled.
        submittingState.emit(false)
    }

    /**
     * Both links use consent.title as their title and differ only in their URL; the keys are the
     * localized link labels found in the description.
     */
    fun buildConsentDialog(consent: Consent): BottomSheetState {
        return BottomSheetState(
            title = resourcesProvider.context.getString(StringRes.consentTitle),
            description = resourcesProvider.context.getString(StringRes.consentDescription),
            hyperLinksInDescription = mapOf(
                resourcesProvider.context.getString(StringRes.consentTermsLinkTitle) to HyperlinkAction.Terms(title = consent.title, link = consent.termsOfUseUrl),
                resourcesProvider.context.getString(StringRes.consentPrivacyLinkTitle) to HyperlinkAction.Terms(title = consent.title, link = consent.privacyUrl)
            ),
            negativeButtonTitle = resourcesProvider.context.getString(StringRes.consentNegativeButton),
            positiveButtonTitle = resourcesProvider.context.getString(StringRes.consentPositiveButton)
        )
    }

    suspend fun refreshRepository() {
        verificationRepository.removeLeadingDigit()
    }

    /**
     * The new code updates the view's icon and prefix and, through the derived flow, the phone
     * input.
     */
    suspend fun updateCallingCodes(codes: CallingPhoneCodes) = callingCodeState.emit(codes)

    suspend fun checkUserRegistration() {
        // Tracks ConsentShown and clears loading before navigating; the target depends on the
        // status from the last successful verification.
        trackConsentShown()
        resetLoadingState()
        if (userNotRegistered) {
            navigateToNextChannel.emit(Unit)
        } else {
            navigateToConsentChannel.emit(Unit)
        }
    }

    fun trackConsentShown() {
        analyticsManager.track(AnalyticsEvent.ScreenEvent.ConsentShown)
    }

    private fun trackScreenShown() {
        analyticsManager.track(AnalyticsEvent.ScreenEvent.ScreenShown)
    }
}
