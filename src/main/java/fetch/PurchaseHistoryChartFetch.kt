/*
 * Cache group for chart data keyed by PurchaseHistoryChartParameters, loading from the service by
 * chart type string.
 */
package fetch

import api.PurchaseHistoryService
import app.data.history.PurchaseHistoryChartTypeInfo
import pt.bravitra.app.data.remote.models.request.parameters.PurchaseHistoryChartParameters
import data.cache.CacheGroup

/**
 * Loads chart datatypes
 */
class PurchaseHistoryChartFetch(
        private val service: PurchaseHistoryService,
        localDataProvider: PurchaseHistoryChartTypeInfo
) : CacheGroup<PurchaseHistoryChartParameters>(localDataProvider) {
    /**
     * Only chartTypeString from the parameters reaches the service call.
     */
    override val fromNetwork: (suspend (PurchaseHistoryChartParameters) -> Any)
            get() = { parameters -> service.getChartData(parameters.chartTypeString) }
    /**
     * 10 * 60 = 600, ten minutes counted in seconds.
     */
    override val staleTime: Long = 10 * 60
    /**
     * 30 days of 86,400 seconds each gives 2,592,000.
     */
    override val expiryTime: Long = 30 * (24 * 60 * 60)
}
