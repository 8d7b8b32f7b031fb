/*
 * Covers the signed-in user's loyalty card: reading its status, registering a card or a virtual
 * card, deleting it or its associations, and handling share requests from others. Eight of the
 * eleven calls answer with a body, read from the Retrofit Response after checking success; delete,
 * deleteCardAssociations and reply answer with none.
 */
package pt.bravitra.app.data.remote.endpoints

import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory
import pt.bravitra.app.data.remote.models.request.LoyaltyCardInviteResponseRequest
import pt.bravitra.app.data.remote.models.request.MelmeVikRequest
import pt.bravitra.app.data.remote.models.request.PhoneRequest
import pt.bravitra.app.data.remote.models.request.VirtualCardRequest
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import pt.bravitra.app.data.remote.models.response.LoyaltyCardAssociation
import pt.bravitra.app.data.remote.models.response.MelmeVik
import pt.bravitra.app.data.remote.models.response.VirtualCardRegistrationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface LoyaltyCardApi {
    @GET("v2/user/loyaltycard")
    suspend fun cardStatus(): Response<LoyaltyCard>

    /**
     * Same path as cardStatus and register; only the HTTP method tells the three apart.
     */
    @DELETE("v2/user/loyaltycard")
    suspend fun delete(): Response<Unit>

    @DELETE("v2/user/cardassociations")
    suspend fun deleteCardAssociations(): Response<Unit>

    /**
     * The status call posts just a phone number and answers with the same MelmeVik type as this
     * one.
     */
    @POST("v2/user/loyaltycard/melmevik")
    suspend fun melmeVik(@Body request: MelmeVikRequest): Response<MelmeVik>

    @POST("v2/user/loyaltycard/melmevik/status")
    suspend fun melmeVikStatus(@Body request: PhoneRequest): Response<MelmeVik>

    @GET("v2/user/loyaltycard/virtual/consents")
    suspend fun virtualCardConsents(): Response<Consent>

    /**
     * register and registerVirtualCard answer with the same response type but send different
     * bodies to different paths.
     */
    @POST("v2/user/loyaltycard")
    suspend fun register(@Body card: MelneRiaCardProvisory): Response<VirtualCardRegistrationResponse>

    @POST("v2/user/loyaltycard/virtual")
    suspend fun registerVirtualCard(@Body request: VirtualCardRequest): Response<VirtualCardRegistrationResponse>

    @POST("v2/user/loyaltycard/requests/reply")
    suspend fun reply(@Body request: LoyaltyCardInviteResponseRequest): Response<Unit>

    @GET("v2/user/loyaltycard/requests")
    suspend fun requests(): Response<List<LoyaltyCardAssociation>>
}
