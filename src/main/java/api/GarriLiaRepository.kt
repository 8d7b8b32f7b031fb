/*
 * Wraps the game endpoints in suspend calls, and each one runs its request through the inherited
 * execute helper. The API client is built once, when the repository is constructed, with full
 * authentication. Its Moshi instance registers GarriLiaReward's factory before the reflective
 * Kotlin adapter, so reward JSON is read by that factory first.
 */
package api

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.network2.ApiServiceFactory
import com.squareup.moshi.Moshi
import pt.bravitra.app.data.remote.endpoints.GarriLiaApi
import pt.bravitra.app.data.remote.models.request.AcceptConsentsRequest
import pt.bravitra.app.data.remote.models.request.GarriLiaRedeemRequest
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaReward

class GarriLiaRepository(serviceCreator: ApiServiceFactory) : ApiService() {

    /**
     * Moshi asks the factories in the order they were added, so moving KotlinJsonAdapterFactory
     * first would let reflection handle GarriLiaReward instead of its own factory.
     */
    private val garriLiaApi: GarriLiaApi = serviceCreator.createService(
        GarriLiaApi::class.java,
        ApiServiceFactory.AuthenticationType.FULL_AUTHENTICATION, Moshi.Builder()
            .add(GarriLiaReward.createFactory())
            .add(KotlinJsonAdapterFactory())
            .build()
    )

    suspend fun getGameStatus() = execute { garriLiaApi.getStatus() }

    /**
     * Only the isRegistered field of the response reaches the caller.
     */
    suspend fun isUserRegistered() = execute { garriLiaApi.isUserRegistered() }.isRegistered

    /** The reward of a reached step: its coupon, or the draw it enters. */
    suspend fun redeem(stepId: Int) = execute { garriLiaApi.redeem(GarriLiaRedeemRequest(stepId)) }

    /** Joins the game under its terms. */
    suspend fun acceptConsents(request: AcceptConsentsRequest) = execute { garriLiaApi.acceptConsents(request) }
}
