/*
 * Calls the onboarding login endpoints through a proxy built once per instance without
 * authentication, routing each request through the inherited execute helper. Codes 2000, 5000 and
 * 5007 become access, user-not-found and invalid-PIN exceptions, and other codes use the base
 * mapping.
 */
package api

import app.error.ApiError
import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType.NO_AUTHENTICATION
import app.ui.util.removeSpaces
import pt.bravitra.app.data.remote.endpoints.OnboardingApi
import pt.bravitra.app.data.remote.exceptions.NoAccessException
import pt.bravitra.app.data.remote.exceptions.PinInvalidException
import pt.bravitra.app.data.remote.exceptions.consents.UserNotFoundException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.OnboardingUserLoginRequest
import pt.bravitra.app.data.remote.models.response.Consent

class OnboardingLoginService(serviceCreator: ApiServiceFactory) : ApiService() {
    private val loginApi: OnboardingApi.LoginApi = serviceCreator
        .createService(OnboardingApi.LoginApi::class.java, NO_AUTHENTICATION)

    override fun createApiException(message: String, code: Int): ApiBaseException {
        return when (code) {
            2000 -> NoAccessException(ApiError(message = message))
            // The same code 5000 maps to CardNotFoundException in LoyaltyCardService, so a code's
            // meaning depends on which service receives it.
            5000 -> UserNotFoundException(ApiError(message = message))
            5007 -> PinInvalidException(ApiError(message = message))
            else -> super.createApiException(message, code)
        }
    }

    suspend fun fetchSupportedCountries() = execute { loginApi.getSupportedCountries() }

    /**
     * Spaces are stripped from the username only; the password and the nullable consent are sent
     * unchanged.
     */
    suspend fun login(username: String, password: String, consent: Consent?) =
        OnboardingUserLoginRequest(username.removeSpaces(), password, consent).let { request ->
            execute {
                loginApi.login(request)
            }
        }
}
