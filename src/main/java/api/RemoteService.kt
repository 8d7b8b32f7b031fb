package api

import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType
import pt.bravitra.app.data.remote.endpoints.UserApi
import pt.bravitra.app.data.remote.models.request.CommunicationPreferences

/**
 * The user's account and preferences.
 */
class RemoteService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val userApi = serviceCreator.createService(UserApi::class.java, AuthenticationType.FULL_AUTHENTICATION)

    suspend fun checkAccount(email: String) = safeApiCall { userApi.checkAccount(email) }

    suspend fun getPreferences() = execute { userApi.getCommunicationPreferences() }

    suspend fun updatePreferences(preferences: CommunicationPreferences) {
        execute { userApi.updateCommunicationPreferences(preferences) }
    }
}
