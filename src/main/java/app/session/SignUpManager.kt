package app.session

import api.OnboardingRepository
import app.coupons.UserProfileAgent
import core.result.Result
import core.result.runSuspendCatching
import core.result.runSuspendCatchingAll
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardToRegister
import pt.bravitra.app.data.remote.models.request.CommunicationPreferences
import pt.bravitra.app.data.remote.models.request.DeviceTokenRequest
import pt.bravitra.app.data.remote.models.request.RegisterRequest
import pt.bravitra.app.data.remote.models.request.ValidateAndSendEmailRequest
import pt.bravitra.app.data.remote.models.response.CardOwnerResponse
import pt.bravitra.app.data.remote.models.response.Consent

/**
 * Making a new account: the e-mail address is confirmed first, then the account is registered and
 * signed in, with the loyalty card chosen on the way.
 */
class SignUpManager(
    private val service: OnboardingRepository,
    private val oAuthManager: OAuthRepository,
    private val userProfileAgent: UserProfileAgent,
    private val sessionManager: SessionManager,
) {

    /** Sends the message that confirms the e-mail address. */
    suspend fun signUp(email: String, name: String, surname: String, taxId: String): Result<Unit> =
        runSuspendCatching { service.validateAndSendEmail(ValidateAndSendEmailRequest(email, name, surname, taxId)) }

    /** Who holds the loyalty card with this number. */
    suspend fun signUp(cardNumber: String): Result<CardOwnerResponse> =
        runSuspendCatching { service.verifyCardOwner(cardNumber) }

    /** Succeeds once the user has confirmed the e-mail address. */
    suspend fun register(): Result<Unit> = runSuspendCatching { service.checkEmailConfirmation() }

    /** The user's communication choices are all given by whether the terms were accepted. */
    suspend fun submitMelneRiaCard(
        name: String,
        surname: String,
        phoneNumber: String,
        password: String,
        email: String?,
        taxId: String,
        consents: Consent?,
        termsAccepted: Boolean,
        card: MelneRiaCardToRegister?,
    ): Result<Unit> = runSuspendCatching {
        val response = service.registerUser(
            RegisterRequest(
                firstName = name,
                lastName = surname,
                phoneNumber = phoneNumber,
                password = password,
                melneRiaCard = card,
                email = email,
                nif = taxId,
                consents = consents,
                preferences = CommunicationPreferences(termsAccepted, termsAccepted, termsAccepted, termsAccepted),
                // Where the device gives no push token (no Play services), the account is registered without one.
                deviceTokenPayload = DeviceTokenRequest(DeviceTokenRequest.PLATFORM, runSuspendCatchingAll { sessionManager.fetchFirebaseToken() }.getOrNull().orEmpty()),
            )
        )
        oAuthManager.saveTokens(response.token)
        userProfileAgent.saveProfile(response.profile)
    }
}
