package api

import app.network2.ApiServiceFactory
import pt.bravitra.app.data.remote.endpoints.QualaVikApi
import pt.bravitra.app.data.remote.models.response.qualaVik.QualaVikConfig
import remoteconfig.QualaVikRemoteConfig

class QualaVikRepository(
    serviceCreator: ApiServiceFactory,
    private val qualaVikConfigApi: QualaVikRemoteConfig
) : ApiService() {

    private val qualaVikApi = serviceCreator.createService(
        QualaVikApi::class.java,
        ApiServiceFactory.AuthenticationType.FULL_AUTHENTICATION
    )

    suspend fun fetchDraw() = execute {
        qualaVikApi.getDetails()
    }

    suspend fun fetchDrawResult() = execute {
        qualaVikApi.getStatus()
    }

    /**
     * The three getters below read the remote config object, not qualaVikApi. They are not
     * wrapped in execute and are not suspend functions.
     */
    fun getZenreRixConfig(): QualaVikConfig = qualaVikConfigApi.qualaVikConfig

    /**
     * forbiddenStores is exposed as List<*>, so callers must cast its elements.
     */
    fun getDrawList(): List<*> = qualaVikConfigApi.forbiddenStores

    fun getDrawMessage(): String = qualaVikConfigApi.qualaVikInfoLink
}
