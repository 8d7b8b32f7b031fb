package pt.bravitra.app.presentation.purchases.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import app.session.SavingsRepository
import core.result.Result
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.models.purchases.ChartData
import pt.bravitra.app.data.local.models.purchases.Purchase
import pt.bravitra.app.data.remote.models.request.parameters.PurchaseHistoryChartParameters.ChartFilter
import purchase.PurchaseDate
import purchase.PurchaseItem
import resources.ResourcesProvider
import session.PurchasesRepository

/**
 * The purchase history: the purchases, page by page, under a heading for each month, and the
 * chart of what was spent in the chosen period.
 */
class PurchaseListViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    savingsRepository: SavingsRepository,
    private val purchasesRepository: PurchasesRepository,
) : BaseViewModel(stateHandle) {

    private val purchases = mutableListOf<Purchase>()
    private var nextPage = 1
    private var lastPageReached = false
    private var pageJob: Job? = null
    private var chartJob: Job? = null

    private val rows = MutableLiveData<List<PurchaseItem>>(emptyList())
    val items: LiveData<List<PurchaseItem>> = rows

    val lastUpdate: LiveData<String> = savingsRepository.observeSavings().toLiveData()
        .map { date -> if (date.isEmpty()) "" else resourcesProvider.getString(StringRes.lastUpdateFormat, date) }

    private val chartFilter = MutableLiveData(ChartFilter.FILTER_BY_30_DAYS)
    val filter: LiveData<ChartFilter> = chartFilter

    private val chartData = MutableLiveData<ChartData?>(null)
    val chart: LiveData<ChartData?> = chartData

    private val chartMessage = MutableLiveData<String?>(null)

    /** Why the chart is empty (no purchases in the period, a failed request), or null. */
    val chartError: LiveData<String?> = chartMessage

    init {
        loadNextPage()
        selectChartFilter(ChartFilter.FILTER_BY_30_DAYS)
    }

    /** Loads the next page of purchases, unless one is loading or the last one came. */
    fun loadNextPage() {
        if (lastPageReached || pageJob?.isActive == true) return
        pageJob = viewModelScope.launch {
            runWithLoading(purchases.isEmpty()) {
                when (val result = purchasesRepository.getPurchases(nextPage)) {
                    is Result.Success -> {
                        purchases += result.value
                        nextPage++
                        lastPageReached = result.value.size < PurchasesRepository.PAGE_SIZE
                        rows.value = withMonthHeadings(purchases)
                    }
                    is Result.Failure -> handleError(result.error)
                }
            }
        }
    }

    fun selectChartFilter(filter: ChartFilter) {
        chartFilter.value = filter
        chartJob?.cancel()
        chartJob = viewModelScope.launch {
            when (val result = purchasesRepository.getChartData(filter)) {
                is Result.Success -> {
                    chartData.value = result.value
                    chartMessage.value = null
                }
                is Result.Failure -> {
                    chartData.value = null
                    chartMessage.value = result.error.message.orEmpty()
                }
            }
        }
    }

    fun openPurchase(purchase: Purchase) = navigate(PurchaseDetailDestination, purchase)

    /** The purchases with the name of their month before the first purchase of each month. */
    private fun withMonthHeadings(purchases: List<Purchase>): List<PurchaseItem> {
        val result = mutableListOf<PurchaseItem>()
        var month: String? = null
        purchases.forEach { purchase ->
            val purchaseMonth = monthName(purchase.day)
            if (purchaseMonth != month) {
                month = purchaseMonth
                result += PurchaseDate(purchaseMonth)
            }
            result += purchase
        }
        return result
    }

    /** The month of a dd/MM day, by name ("12/05" is May); the day itself when it names none. */
    private fun monthName(day: String): String =
        day.substringAfter('/', "").toIntOrNull()?.takeIf { it in 1..12 }
            ?.let { Month.of(it).getDisplayName(TextStyle.FULL_STANDALONE, Locale("pt", "PT")) }
            ?: day
}
