/*
 * Fetches a paged purchase list, the detail of one purchase and that purchase's chart data through
 * one fully authenticated API instance, with each request wrapped in the inherited call helper.
 * The error-code override folds two codes into a no-chart-data exception.
 */
package api

import app.error.ApiError
import pt.bravitra.app.data.remote.endpoints.PurchaseHistoryApi
import pt.bravitra.app.data.remote.exceptions.NoChartDataAvailableException
import pt.bravitra.app.data.remote.exceptions.base.ApiBaseException
import pt.bravitra.app.data.remote.models.request.parameters.PurchaseHistoryParameters
import app.network2.ApiServiceFactory
import app.network2.ApiServiceFactory.AuthenticationType

class PurchaseHistoryService(serviceCreator: ApiServiceFactory) : ApiService() {

    private val purchaseHistoryApi = serviceCreator.createService(
        PurchaseHistoryApi::class.java,
        AuthenticationType.FULL_AUTHENTICATION
    )

    override fun toApiException(message: String, code: Int): ApiBaseException {
        return when (code) {
            // The override belongs to the whole class, not just getChartData, so these two codes
            // map the same way for any request made here.
            5403, 5405 -> NoChartDataAvailableException(ApiError(message))
            else -> super.toApiException(message, code)
        }
    }

    suspend fun getPurchaseList(parameters: PurchaseHistoryParameters) = call {
        // Only pageNumber and pageSize are read from the parameters object.
        purchaseHistoryApi.getPurchaseList(parameters.pageNumber, parameters.pageSize)
    }

    suspend fun getPurchaseDetail(purchaseId: String) = call {
        purchaseHistoryApi.getPurchaseDetail(purchaseId)
    }

    suspend fun getChartData(purchaseId: String) = call {
        purchaseHistoryApi.getChartData(purchaseId)
    }
}
