/*
 * Exposes two fully authenticated savings calls, accumulator steps with no input and savings for a
 * request, each wrapped in the inherited execute helper with its result returned.
 */
package api

import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType
import pt.bravitra.app.data.remote.endpoints.SavingsApi
import pt.bravitra.app.data.remote.models.request.SavingsRequest

class SavingsService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val savingsApi: SavingsApi = serviceCreator.createService(
        SavingsApi::class.java,
        AuthenticationType.FULL_AUTHENTICATION,
    )

    suspend fun accumulatorSteps() = execute {
        savingsApi.accumulatorSteps()
    }

    suspend fun savings(request: SavingsRequest) = execute {
        savingsApi.savings(request)
    }
}
