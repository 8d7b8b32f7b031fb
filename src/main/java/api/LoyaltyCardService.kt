/*
 * Calls the authenticated loyalty-card endpoints, with each suspend method passing a single
 * endpoint call to the inherited execute or executeDirect helper. The endpoint proxy is built once
 * per instance with full authentication and shared by every call. Error codes become card-specific
 * exceptions by overriding createApiException, and any other code falls back to the base mapping.
 */
package api

import app.error.ApiError
import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType.FULL_AUTHENTICATION
import pt.bravitra.app.data.local.models.loyaltyCard.MelneRiaCardProvisory
import pt.bravitra.app.data.remote.endpoints.LoyaltyCardApi
import pt.bravitra.app.data.remote.exceptions.CardNotFoundException
import pt.bravitra.app.data.remote.exceptions.CardPairNotFoundException
import pt.bravitra.app.data.remote.exceptions.InvalidCardFormatException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.MelmeVikRequest
import pt.bravitra.app.data.remote.models.request.LoyaltyCardInviteResponseRequest
import pt.bravitra.app.data.remote.models.request.PhoneRequest
import pt.bravitra.app.data.remote.models.request.VirtualCardRequest

class LoyaltyCardService(serviceCreator: ApiServiceFactory) : ApiService() {
    private val loyaltyCardApi = serviceCreator.createService(LoyaltyCardApi::class.java, FULL_AUTHENTICATION)

    /**
     * Codes 5000 and 5200 both map to CardNotFoundException, and 5201, 1023 and 1015 all map to
     * InvalidCardFormatException. Each exception wraps only the message, so the code is not passed
     * into ApiError. For example, code 1015 with message m yields
     * InvalidCardFormatException(ApiError(message = m)).
     */
    override fun createApiException(message: String, code: Int): ApiBaseException {
        return when (code) {
            5000 -> CardNotFoundException(ApiError(message = message))
            5200 -> CardNotFoundException(
                ApiError(
                    message = message
                )
            )
            // 5300 is the only code mapped to CardPairNotFoundException.
            5300 -> CardPairNotFoundException(ApiError(message = message))
            5201 -> InvalidCardFormatException(ApiError(message = message))
            1023 -> InvalidCardFormatException(
                ApiError(
                    message = message
                )
            )
            1015 -> InvalidCardFormatException(
                ApiError(
                    message = message
                )
            )

            else -> super.createApiException(message, code)
        }
    }

    suspend fun getCardStatus() =
        execute { loyaltyCardApi.cardStatus() }

    /**
     * The block body discards whatever execute returns, so callers get Unit;
     * deleteCardAssociations does the same.
     */
    suspend fun deleteCard() {
        execute { loyaltyCardApi.delete() }
    }

    suspend fun deleteCardAssociations() {
        execute { loyaltyCardApi.deleteCardAssociations() }
    }

    /**
     * Uses executeDirect rather than execute, and the declared return type is Any; getRequests is
     * the only other method that does this.
     */
    suspend fun melmeVik(request: MelmeVikRequest): Any =
        executeDirect { loyaltyCardApi.melmeVik(request) }

    suspend fun melmeVikStatus(request: PhoneRequest) =
        execute { loyaltyCardApi.melmeVikStatus(request) }

    suspend fun getVirtualCardConsents() =
        execute { loyaltyCardApi.virtualCardConsents() }

    suspend fun registerCard(provisory: MelneRiaCardProvisory) =
        execute { loyaltyCardApi.register(provisory) }

    suspend fun registerVirtualCard(request: VirtualCardRequest) =
        execute { loyaltyCardApi.registerVirtualCard(request) }

    suspend fun replyToInvite(request: LoyaltyCardInviteResponseRequest) =
        execute { loyaltyCardApi.reply(request) }

    suspend fun getRequests(): Any =
        executeDirect { loyaltyCardApi.requests() }
}
