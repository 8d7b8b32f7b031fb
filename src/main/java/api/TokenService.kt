package api

import app.network2.ApiServiceFactory
import pt.bravitra.app.data.remote.endpoints.OAuthApi

/**
 * Refreshes the tokens at the identity server's token endpoint.
 */
class TokenService(serviceCreator: ApiServiceFactory.AuthenticatorServiceFactory) : ApiService() {

    private val api = serviceCreator.createService(OAuthApi::class.java)

    suspend fun refresh(refreshToken: String) = execute { api.refreshToken(refreshToken) }
}
