/*
 * Calls the user endpoints, built with full authentication, for the account, its profile, photo
 * and communication preferences. Every call except checkAccount goes through ApiService.execute,
 * so a failed call throws the mapped exception. checkAccount goes through safeApiCall and returns
 * an ApiResult instead. The update, delete and e-mail methods discard the response body and return
 * Unit.
 */
package api

import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType
import pt.bravitra.app.data.remote.endpoints.UserApi
import okhttp3.MultipartBody
import pt.bravitra.app.data.remote.models.request.CommunicationPreferences
import pt.bravitra.app.data.remote.models.request.DeleteAccountRequest
import pt.bravitra.app.data.remote.models.request.ValidateEmailOnAccountRequest
import pt.bravitra.app.data.remote.models.user.User

/**
 * The user's account and preferences.
 */
class RemoteService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val userApi = serviceCreator.createService(UserApi::class.java, AuthenticationType.FULL_AUTHENTICATION)

    /**
     * The caller gets success or error as an ApiResult to inspect, rather than an exception.
     */
    suspend fun checkAccount(email: String) = safeApiCall { userApi.checkAccount(email) }

    suspend fun getPreferences() = execute { userApi.getCommunicationPreferences() }

    suspend fun updatePreferences(preferences: CommunicationPreferences) {
        execute { userApi.updateCommunicationPreferences(preferences) }
    }

    suspend fun getProfile() = execute { userApi.getProfile() }

    suspend fun updateProfile(profile: User) {
        execute { userApi.updateProfile(profile) }
    }

    suspend fun deleteUser(request: DeleteAccountRequest) {
        execute { userApi.deleteUser(request) }
    }

    /**
     * Returns the upload's response body as execute hands it back.
     */
    suspend fun uploadPhoto(part: MultipartBody.Part) = execute { userApi.uploadPhoto(part) }

    suspend fun deletePhoto() {
        execute { userApi.deletePhoto() }
    }

    suspend fun validateAndSendEmailOnAccount(request: ValidateEmailOnAccountRequest) {
        execute { userApi.validateAndSendEmailOnAccount(request) }
    }
}
