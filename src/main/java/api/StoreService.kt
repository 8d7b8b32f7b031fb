/*
 * Calls the authenticated store endpoints to list stores and to read or set the default store,
 * each through execute with the base error mapping.
 */
package api

import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType.FULL_AUTHENTICATION
import pt.bravitra.app.data.remote.endpoints.StoreApi
import pt.bravitra.app.data.remote.models.request.StoreDefaultRequest

class StoreService(serviceCreator: ApiServiceFactory) : ApiService() {
    private val storeApi = serviceCreator.createService(
        StoreApi::class.java,
        FULL_AUTHENTICATION
    )

    suspend fun getDefaultStore() = execute {
        storeApi.default()
    }

    /**
     * Wraps the id in StoreDefaultRequest, and the block body discards the result, so callers get
     * Unit.
     */
    suspend fun setDefault(id: Int) {
        execute {
            storeApi.setDefault(
                StoreDefaultRequest(id)
            )
        }
    }

    suspend fun getStores() = execute {
        storeApi.stores()
    }
}
