/*
 * Retrofit interface for the current user's profile, e-mail, notification preferences, photo and
 * account deletion. Every method is a suspend call that returns a raw Response. HTTP errors
 * therefore show up as unsuccessful responses rather than exceptions, and most calls return Unit,
 * so callers must check the status. Every path except checkAccount's is an absolute URL that
 * overrides the Retrofit base URL. checkAccount's relative path is resolved against that base URL
 * instead.
 */
package pt.bravitra.app.data.remote.endpoints

import okhttp3.MultipartBody
import pt.bravitra.app.data.remote.models.request.CommunicationPreferences
import pt.bravitra.app.data.remote.models.request.DeleteAccountRequest
import pt.bravitra.app.data.remote.models.request.ValidateEmailOnAccountRequest
import pt.bravitra.app.data.remote.models.response.PhotoUploadResponse
import pt.bravitra.app.data.remote.models.user.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApi {
    @GET("https://app-proxy.grocer.example/api/v2/user/userprofiles")
    suspend fun getProfile(): Response<User>

    /**
     * The new address travels in the request body, and no payload comes back, so success is known
     * only from the status code.
     */
    @PUT("https://app-proxy.grocer.example/api/v2/user/userprofiles/validateandsendnewemail")
    suspend fun validateAndSendEmailOnAccount(@Body body: ValidateEmailOnAccountRequest): Response<Unit>

    @DELETE("https://app-proxy.grocer.example/api/v2/user/userprofiles/email")
    suspend fun deleteEmail(): Response<Unit>

    @GET("https://app-proxy.grocer.example/api/v2/user/userprofiles/checknewemailconfirmation")
    suspend fun checkConfirmationOnAccount(): Response<Unit>

    /**
     * Sends the whole User as the body, the same type getProfile returns, so a fetched profile can
     * be edited and sent back.
     */
    @PUT("https://app-proxy.grocer.example/api/v2/user/userprofiles")
    suspend fun updateProfile(@Body body: User): Response<Unit>

    @GET("https://app-proxy.grocer.example/api/v2/user/notifications")
    suspend fun getCommunicationPreferences(): Response<CommunicationPreferences>

    /**
     * Uses the same CommunicationPreferences type as the GET above, so reading and writing
     * preferences go through one model.
     */
    @PUT("https://app-proxy.grocer.example/api/v2/user/notifications")
    suspend fun updateCommunicationPreferences(@Body body: CommunicationPreferences): Response<Unit>

    @HTTP(method = "DELETE", path = "https://app-proxy.grocer.example/api/v2/user/userprofiles", hasBody = true)
    suspend fun deleteUser(@Body body: DeleteAccountRequest): Response<Unit>

    @Multipart
    @POST("https://app-proxy.grocer.example/api/v2/user/userprofiles/image")
    suspend fun uploadPhoto(@Part part: MultipartBody.Part): Response<PhotoUploadResponse>

    /**
     * Removes the profile image with a DELETE on the same path that uploadPhoto posts to.
     */
    @DELETE("https://app-proxy.grocer.example/api/v2/user/userprofiles/image")
    suspend fun deletePhoto(): Response<Unit>

    /**
     * Succeeds when no other account holds this e-mail.
     */
    @GET("v2/user/userprofiles/checkaccount")
    suspend fun checkAccount(@Query("email") email: String): Response<Unit>
}
