package session

import core.result.runSuspendCatching
import fetch.PurchaseHistoryChartFetch
import fetch.PurchaseHistoryFetch
import fetch.StringKeyedFetch
import pt.bravitra.app.data.local.models.purchases.ChartData
import pt.bravitra.app.data.local.models.purchases.Purchase
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct
import pt.bravitra.app.data.remote.models.request.parameters.PurchaseHistoryChartParameters
import pt.bravitra.app.data.remote.models.request.parameters.PurchaseHistoryParameters

/**
 * The user's purchase history, through its caches: the pages of purchases, the products of one
 * purchase and the spending chart of a period.
 */
class PurchasesRepository(
    private val purchaseHistoryFetch: PurchaseHistoryFetch,
    private val purchaseDetailFetch: StringKeyedFetch,
    private val purchaseHistoryChartFetch: PurchaseHistoryChartFetch,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun getPurchases(pageNumber: Int, pageSize: Int = PAGE_SIZE) = runSuspendCatching {
        purchaseHistoryFetch.getValue(PurchaseHistoryParameters(pageNumber, pageSize)) as List<Purchase>
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getPurchaseProducts(purchaseId: String) = runSuspendCatching {
        purchaseDetailFetch.getValue(purchaseId) as List<PurchaseProduct>
    }

    suspend fun getChartData(filter: PurchaseHistoryChartParameters.ChartFilter) = runSuspendCatching {
        purchaseHistoryChartFetch.getValue(PurchaseHistoryChartParameters(filter.key)) as ChartData
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
