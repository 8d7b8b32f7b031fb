/*
 * Reads and accepts user consents through two instances of the same consents API, one with full
 * authentication and one without. Each request runs inside the inherited call helper. The
 * error-code override turns code 5002 into a policy-not-found exception.
 */
package api

import app.error.ApiError
import pt.bravitra.app.data.remote.endpoints.ConsentsApi
import pt.bravitra.app.data.remote.exceptions.PolicyNotFoundException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.response.Consent
import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType

class ConsentsService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val consentsApi =
        serviceCreator.createService(ConsentsApi::class.java, AuthenticationType.FULL_AUTHENTICATION)
    /**
     * Same API interface as consentsApi but created without authentication; only getLatestConsents
     * uses it.
     */
    private val noAuthConsentsApi =
        serviceCreator.createService(ConsentsApi::class.java, AuthenticationType.NO_AUTHENTICATION)

    override fun toApiException(message: String, code: Int): ApiBaseException {
        return when (code) {
            // Only 5002 gets its own exception type; any other code keeps the ApiService mapping.
            5002 -> PolicyNotFoundException(ApiError(message))
            else -> super.toApiException(message, code)
        }
    }

    suspend fun getLatestConsents() = call { noAuthConsentsApi.latestConsents() }

    suspend fun getConsents() = call { consentsApi.consents(true) }

    // The first parameter keeps its default value.
    suspend fun getConsent(documentId:String) = call { consentsApi.getConsent(documentId = documentId) }

    // The call's result is not passed on to the caller.
    suspend fun acceptConsents(consent: Consent) {
        call { consentsApi.acceptConsents(consent) }
    }
}
