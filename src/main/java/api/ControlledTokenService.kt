package api

import app.network2.ApiServiceFactory
import pt.bravitra.app.data.remote.endpoints.OAuthControlledApi

/**
 * Refreshes the tokens through the app's own onboarding endpoint, when Remote Config asks for it.
 */
class ControlledTokenService(serviceCreator: ApiServiceFactory.AuthenticatorServiceFactory) : ApiService() {

    private val api = serviceCreator.createService(OAuthControlledApi::class.java)

    suspend fun refresh(refreshToken: String) = execute { api.refreshToken(refreshToken) }
}
