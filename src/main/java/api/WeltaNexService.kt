/*
 * Exposes PIN recovery against WeltaNexApi and translates the server's user-account error codes
 * into dedicated exception types. The proxy is created once with NO_AUTHENTICATION and used by the
 * single recoverPin method. When createException receives a code that none of its six cases match,
 * it defers to the ApiService implementation.
 */
package api

import app.error.ApiError
import app.network2.ApiServiceFactory
import pt.bravitra.app.data.remote.endpoints.WeltaNexApi
import pt.bravitra.app.data.remote.exceptions.UserAddingPasswordException
import pt.bravitra.app.data.remote.exceptions.UserChangePasswordTokenException
import pt.bravitra.app.data.remote.exceptions.UserEmailAlreadyExistsException
import pt.bravitra.app.data.remote.exceptions.UserEmailNotConfirmedException
import pt.bravitra.app.data.remote.exceptions.UserEmailNotRegisteredException
import pt.bravitra.app.data.remote.exceptions.UserRemovingPasswordException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.RecoveryPinRequest

class WeltaNexService(serviceCreator: ApiServiceFactory) : ApiService() {

    /**
     * Unlike CatalogService and ClubsService, this proxy is requested with NO_AUTHENTICATION from
     * the factory.
     */
    private val api: WeltaNexApi = serviceCreator
        .createService(
            WeltaNexApi::class.java,
            ApiServiceFactory.AuthenticationType.NO_AUTHENTICATION
        )

    // Maps PIN/password recovery error codes to typed exceptions
    override fun createException(message: String, code: Int): ApiBaseException =
        when (code) {
            // Each case wraps the message in ApiError. 5009 sits out of numeric order, but the
            // when expression matches by value, so order does not matter. A code such as 5010 goes
            // to super.createException.
            5014 -> UserEmailNotConfirmedException(
                ApiError(message)
            )
            5015 -> UserEmailNotRegisteredException(
                ApiError(message)
            )
            5016 -> UserEmailAlreadyExistsException(
                ApiError(message)
            )
            5017 -> UserRemovingPasswordException(
                ApiError(message)
            )
            5009 -> UserAddingPasswordException(
                ApiError(message)
            )
            5018 -> UserChangePasswordTokenException(
                ApiError(message)
            )
            else -> super.createException(message, code)
        }

    /**
     * Passes the request unchanged to api.recoverPin inside execute, and the return type is
     * inferred from that helper.
     */
    suspend fun recoverPin(request: RecoveryPinRequest) = execute { api.recoverPin(request) }
}
