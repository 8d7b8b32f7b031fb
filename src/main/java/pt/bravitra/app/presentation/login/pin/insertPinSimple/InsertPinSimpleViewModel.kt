/*
 * Drives a PIN entry screen that serves both users with a complete, logged-in profile and users
 * whose session or profile is incomplete. loadLabels sets the screen texts, decides between
 * offering biometric setup and showing the biometric prompt, and caches the user in the
 * background. When a PIN arrives, onPinEntered uses isUserIncomplete to choose its path. For an
 * incomplete user, submitPin logs in with the stored phone number and registers the device in the
 * background. Otherwise, authManager validates the PIN against the existing session. Both success
 * paths end in handleUserLoaded, which sends onboarding users to onboarding and everyone else to
 * the app link.
 */
package pt.bravitra.app.presentation.login.pin.insertPinSimple

import android.net.Uri
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import deeplink.DeepLinkHandler
import errors.InvalidPinException
import flowkeys.LoginFlowKey
import flowkeys.PinFlowKey
import kotlinx.coroutines.launch
import app.log.Logger
import managers.AnalyticsManager
import managers.AuthManager
import managers.BiometricsManager
import managers.OAuthManager
import managers.PinRecoveryManager
import managers.UserManager
import navigation.Destination
import pincode.BasePinViewModel
import pincode.PinStatus
import resources.ResourcesProvider
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.data.remote.models.user.User
import res.Strings
import core.result.Result

class InsertPinSimpleViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    authManager: AuthManager,
    biometricManager: BiometricManager,
    weltaNexManager: PinRecoveryManager,
    oAuthManager: OAuthManager,
    analyticsManager: AnalyticsManager,
    biometricsManager: BiometricsManager,
    private val userManager: UserManager
) : BasePinViewModel(stateHandle, resourcesProvider, authManager, biometricManager, biometricsManager, weltaNexManager, oAuthManager, analyticsManager) {

    /**
     * Assigned only in handleUserLoaded just before navigating to onboarding, so it can be read
     * only after that navigation.
     */
    lateinit var onboardingFlowData: OnboardingFlowData
    /**
     * Set by setAppLink and opened by handleUserLoaded for users who are not onboarding; reading
     * it before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var appLink: Uri
    /**
     * Filled by the background fetch in loadLabels; stays null until that fetch succeeds, and also
     * stays null if it fails.
     */
    private var user: User? = null

    override fun onPinEntered(input: String) {
        viewModelScope.launch {
            runWithLoading(true) {
                if (isUserIncomplete()) submitPin(input)
                else {
                    // On a wrong PIN, the input is cleared, the error is shown and biometric
                    // availability is recomputed.
                    when (authManager.validatePin(input)) {
                        true -> handleUserLoaded(user)
                        false -> {
                            clearPin()
                            setPinError(true)
                            // Runs in its own coroutine, so this update sits outside the loading
                            // block.
                            viewModelScope.launch { biometricsAvailable.postValue(!isUserIncomplete()) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an empty name while the user has not loaded yet.
     */
    override fun getDisplayName(): String = user?.ompdId ?: ""

    override fun createAuthCallback(): BiometricPrompt.AuthenticationCallback =
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // A successful biometric check authenticates only when a session exists; otherwise
                // the status is reset to Undefined.
                if (authManager.isLoggedIn()) setAuthenticated(true)
                else setPinStatus(PinStatus.Undefined)
            }
        }

    private fun handleUserLoaded(user: User?) {
        if (user != null && user.isOnboarding) {
            val phoneNumber = phoneInput.value!!
            onboardingFlowData = OnboardingFlowData(
                phoneNumber = phoneNumber,
                firstName = user.firstName,
                lastName = user.lastName,
            )
            navigate(Destination.ONBOARDING, null)
        }
        else DeepLinkHandler.open(appLink)
    }

    suspend fun checkAuthSession() {
        authManager.checkSession()
    }

    fun resetFlows() {
        clearFlow(PinFlowKey)
        clearFlow(LoginFlowKey)
    }

    fun loadLabels() {
        title.postValue(resourcesProvider.context.getString(Strings.insert_pin_title))
        subtitle.postValue(resourcesProvider.context.getString(Strings.insert_pin_subtitle))
        errorMessage.postValue(resourcesProvider.context.getString(Strings.insert_pin_error))
        recoveryVisible.postValue(true)

        viewModelScope.launch {
            biometricsAvailable.postValue(!isUserIncomplete())
            // The setup offer takes precedence over showing the prompt, and both require a
            // complete user. Example: a logged-in, complete user with biometrics enabled and no
            // pending setup offer gets the prompt, with the dismissed flag reset first.
            if (biometricsManager.shouldOfferSetup() && !isUserIncomplete() && biometricManager.canAuthenticate(255) == 0) promptBiometricsSetup()
            else if (authManager.isLoggedIn() && !isUserIncomplete() && biometricsManager.isEnabled()) {
                setBiometricsDismissed(false)
                showBiometricPrompt()
            }
        }

        viewModelScope.launch {
            // A failure is only logged, so getDisplayName returns an empty string and a validated
            // PIN reaches handleUserLoaded with null.
            val result = userManager.getUser()
            when (result) {
                is Result.Success -> user = result.value
                is Result.Failure -> Logger.logWarning("Could not get user")
            }
        }
    }

    private suspend fun submitPin(pin: String) {
        val userResult = userManager.getUser()

        if (userResult is Result.Failure) {
            // Passing false means errors other than a wrong PIN do not mark the PIN itself as
            // wrong.
            setPinError(false)
            handleError(userResult.error)
        } else {
            userResult as Result.Success
            val user = userResult.value!!
            val loginResult = authManager.login(user.phoneNumber, pin, null)
            if (loginResult is Result.Success) {
                // Device registration runs in a separate coroutine, so its failure is only logged
                // and reported and does not delay navigation.
                viewModelScope.launch {
                    val result = authManager.registerDevice()
                    if (result is Result.Failure) {
                        Logger.logErrorThrowable(result.error)
                        FirebaseCrashlytics.getInstance().recordException(result.error)
                    }
                }
                handleUserLoaded(loginResult.value as User?)
            } else if (loginResult is Result.Failure) {
                // Only InvalidPinException replaces the error text with its message and clears the
                // PIN.
                if (loginResult.error is InvalidPinException) {
                    errorMessage.postValue(loginResult.error.message)
                    clearPin()
                    setPinError(true)
                } else {
                    setPinError(false)
                    handleError(loginResult.error)
                }
            }
        }
    }

    // True unless a logged-in, non-guest user with a complete profile is available.
    private suspend fun isUserIncomplete(): Boolean {
        return if (!authManager.isLoggedIn() || userManager.isGuest()) true else {
            val user = userManager.getUser().getOrNull()
            // Example: for a logged-in non-guest whose user has isOnboarding set, this returns
            // true; a failed fetch gives null and also returns true.
            !(user != null && !user.isOnboarding)
        }
    }

    fun setAppLink(appLink: String) {
        this.appLink = Uri.parse(appLink)
    }
}
