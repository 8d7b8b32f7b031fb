/*
 * Wraps ClubsApi calls for club subscriptions, each run through execute on one fully authenticated
 * proxy built at construction. Error code 5002 becomes PolicyNotFoundException, and other codes
 * fall through to the base mapping.
 */
package api

import app.error.ApiError
import app.network2.ApiServiceFactory
import pt.bravitra.app.data.local.models.clubs.Club
import pt.bravitra.app.data.remote.endpoints.ClubsApi
import pt.bravitra.app.data.remote.exceptions.PolicyNotFoundException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException

class ClubsService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val api: ClubsApi = serviceCreator.createService(
        ClubsApi::class.java,
        ApiServiceFactory.AuthenticationType.FULL_AUTHENTICATION
    )

    // Maps club-specific error codes to typed exceptions
    override fun createException(message: String, code: Int): ApiBaseException =
        when (code) {
            5002 -> PolicyNotFoundException(
                ApiError(
                    message
                )
            )
            else -> super.createException(message, code)
        }

    suspend fun getSubscribedCodes() = execute { api.clubSubscribedCodes() }

    /**
     * Returns only the items list of the response, not the wrapper object.
     */
    suspend fun getClubs() = execute { api.clubs() }.items

    /**
     * The three mutating methods use a block body, so they return Unit and discard whatever
     * execute yields.
     */
    suspend fun deleteSubscription(subscriptionCode: String) {
        execute { api.deleteSubscription(subscriptionCode) }
    }

    suspend fun addSubscription(club: Club) {
        execute { api.addSubscription(club.id, club) }
    }

    suspend fun updateSubscription(club: Club) {
        execute { api.updateSubscription(club.id, club) }
    }
}
