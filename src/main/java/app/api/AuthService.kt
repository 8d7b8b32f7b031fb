package app.api

import api.ApiService
import app.network2.ApiServiceFactory
import pt.bravitra.app.data.remote.endpoints.OAuthApi

/**
 * Registers the app's push client at the identity server for the signed-in user.
 */
class AuthService(serviceCreator: ApiServiceFactory.AuthenticatorServiceFactory) : ApiService() {

    private val api = serviceCreator.createService(OAuthApi::class.java)

    suspend fun registerPush(clientId: String, refreshToken: String) = safeApiCall {
        api.registerPush(clientId, refreshToken)
    }
}
