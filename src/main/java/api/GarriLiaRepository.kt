package api

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.network2.ApiServiceFactory
import com.squareup.moshi.Moshi
import pt.bravitra.app.data.remote.endpoints.GarriLiaApi
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaReward

class GarriLiaRepository(serviceCreator: ApiServiceFactory) : ApiService() {

    /**
     * Uses full authentication, unlike onboarding, and adds the reward adapter ahead of the
     * metadata factory.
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
     * Returns only the isRegistered field, not the whole response.
     */
    suspend fun isUserRegistered() = execute { garriLiaApi.isUserRegistered() }.isRegistered
}
