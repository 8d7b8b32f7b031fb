/*
 * Wraps the gamification endpoints in suspend functions. The API client is created with full
 * authentication and each request goes through an ApiService helper. isAccepted returns only the
 * isRegistered field of the raw response.
 */
package api

import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType
import pt.bravitra.app.data.remote.endpoints.GamificationApi
import pt.bravitra.app.data.remote.models.request.AcceptConsentsRequest

class GamificationService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val api =
        serviceCreator.createService(GamificationApi::class.java, AuthenticationType.FULL_AUTHENTICATION)

    /**
     * Uses callAuthorized, unlike the two lookups below, which use callRaw.
     */
    suspend fun acceptConsents(id: String, request: AcceptConsentsRequest) = callAuthorized {
        api.acceptConsents(id, request)
    }

    suspend fun consents(id: String) = callRaw {
        api.consents(id)
    }

    suspend fun isAccepted(id: String) = callRaw {
        api.isAccepted(id)
    }.isRegistered
}
