package pt.bravitra.app.presentation.takeaway.products

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import app.session.ProductRepository
import app.session.TakeAwayRepository
import app.session.UiState
import app.takeaway.Animation
import pt.bravitra.app.data.local.models.stores.StoreSchedule
import com.github.guilhe.recyclerpickerdialog.PickerItem
import checkout.CheckoutViewModel
import images.ImageSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.flows.TakeAwayFlowData
import pt.bravitra.app.data.local.models.takeaway.TakeAwayCategory
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct
import pt.bravitra.app.presentation.takeaway.models.TakeAwayCheckout
import pt.bravitra.app.presentation.takeaway.models.TakeAwaySetup
import pt.bravitra.app.R
import resources.ResourcesProvider
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale

/**
 * The take-away menu: the pickup store's categories and their meals, the cart, and the order placed
 * from it for the date and hour the tab chose.
 */
class TakeAwayProductsViewModel(
    stateHandle: SavedStateHandle,
    private val resources: ResourcesProvider,
    private val takeAwayRepository: TakeAwayRepository,
    private val productRepository: ProductRepository,
) : BaseViewModel(stateHandle), CheckoutViewModel {

    private val categories = MutableLiveData<List<TakeAwayCategory>>(emptyList())
    private val cartCount = MutableLiveData(productRepository.count())
    private val cartTotal = MutableLiveData(productRepository.total())

    /** The meals of each category, by the category's id. */
    val products = MutableLiveData<Map<String, List<TakeAwayProduct>>>(emptyMap())

    /** The order once placed. */
    val placedOrder = MutableLiveData<TakeAwayOrder?>(null)

    fun hasFlowData() = currentFlowData != null

    fun getFlowData() = currentFlowData

    private val flowData get() = currentFlowData as TakeAwayFlowData

    fun getCategories(): LiveData<List<TakeAwayCategory>> = categories

    fun getCartCount(): LiveData<Int> = cartCount

    fun getCartTotal(): LiveData<String> = cartTotal

    override fun getCheckoutImage(): LiveData<ImageSource> = MutableLiveData(ImageSource())

    override fun getCheckoutEnabled(): LiveData<Boolean> = cartCount.map { it > 0 }

    override fun getCheckoutTextAppearance(): LiveData<Drawable> = MutableLiveData()

    override fun getCheckoutVisible(): LiveData<Boolean> = MutableLiveData(true)

    /** The chosen pickup with the cart's total. */
    override fun getCheckoutInfo(): LiveData<TakeAwayCheckout> = cartTotal.map { flowData.checkout.copy(totalPrice = it) }

    override fun getCheckoutItemsLabel(): LiveData<String> = cartCount.map { resources.getString(R.string.search_count, it) }

    override fun getToPayAction() = View.OnClickListener { placeOrder() }

    private var schedules: List<StoreSchedule> = emptyList()
    private val dates = MutableStateFlow<List<PickerItem>>(emptyList())
    private val hours = MutableStateFlow<List<PickerItem>>(emptyList())
    private val dateDialogEvent = MutableLiveData<Unit>()
    private val hourDialogEvent = MutableLiveData<Boolean>()

    /** The pickup dates the store's schedules leave. */
    fun getFirstFilters(): StateFlow<List<PickerItem>> = dates

    /** The pickup hours of the chosen date. */
    fun getSecondFilters(): StateFlow<List<PickerItem>> = hours

    /** Asks for the pickup date again when the chosen one is no longer offered. */
    fun getDateDialogEvent(): LiveData<Unit> = dateDialogEvent

    /** Asks for the hour once a date is chosen; true when that date has no hour left. */
    fun getHourDialogEvent(): LiveData<Boolean> = hourDialogEvent

    /** The menu opens on its first category, with no search keyword. */
    fun getCategoryIndex() = 0

    fun getInitialKeyword(): String? = null

    fun selectDate(value: String) {
        hours.value = Animation.pickupHours(schedules, LocalDate.parse(value), LocalDateTime.now()).map { PickerItem(it.toString(), it.toString()) }
        updateFlowData(TakeAwayFlowData(flowData.setup.copy(date = value), flowData.checkout))
        hourDialogEvent.value = hours.value.isEmpty()
    }

    /** The chosen hour, with the date chosen before it, becomes the order's pickup. */
    fun selectHour(value: String) {
        val setup = flowData.setup.copy(hour = value)
        val date = dates.value.firstOrNull { it.value == setup.date }?.label ?: flowData.checkout.pickUpDateLabel
        setCheckout(flowData.checkout.copy(pickUpDate = "${setup.date}T$value:00", pickUpDateLabel = date, pickUpHourLabel = value), setup)
    }

    fun setCheckout(checkout: TakeAwayCheckout, setup: TakeAwaySetup = flowData.setup) {
        updateFlowData(TakeAwayFlowData(setup, checkout))
        cartTotal.value = productRepository.total()
    }

    /** Takes up the cart as the meal details left it; loads the categories of the pickup store and the first page of meals of each. */
    fun refresh() {
        cartCount.value = productRepository.count()
        cartTotal.value = productRepository.total()
        viewModelScope.launch {
            runWithLoading(true) {
                try {
                    val storeId = flowData.setup.storeId
                    schedules = takeAwayRepository.fetchSchedules(storeId)
                    dates.value = Animation.pickupDates(schedules, LocalDateTime.now()).map { PickerItem(it.toString(), it.toString()) }
                    if (dates.value.none { it.value == flowData.setup.date }) dateDialogEvent.value = Unit
                    val language = Locale.getDefault().language
                    val loaded = takeAwayRepository.fetchCategories(storeId, language)
                    products.value = loaded.associate { it.id to takeAwayRepository.fetchProducts(it.id, 1, language, storeId) }
                    categories.value = loaded
                } catch (e: Throwable) {
                    handleError(e)
                }
            }
        }
    }

    fun quantityOf(product: TakeAwayProduct) = productRepository.quantityOf(product)

    fun updateQuantity(product: TakeAwayProduct, quantity: Int) {
        productRepository.updateQuantity(product, quantity)
        cartCount.value = productRepository.count()
        cartTotal.value = productRepository.total()
    }

    /** Places the cart as an order for the chosen pickup; an empty cart or a refusal shows its message. */
    fun placeOrder() {
        if (productRepository.count() == 0) {
            showError(resources.getString(StringRes.takeaway_empty_cart), true)
            return
        }
        val checkout = flowData.checkout
        val order = TakeAwayOrder(
            storeName = checkout.storeName, storeAddress = checkout.storeAddress, pickUpDate = checkout.pickUpDate,
            productCount = productRepository.count(), pickUpDateLabel = checkout.pickUpDateLabel,
            pickUpHourLabel = checkout.pickUpHourLabel, customerName = checkout.customerName,
            customerPhone = checkout.customerPhone, totalPrice = productRepository.total(),
            paymentMethod = checkout.paymentMethod, isPaid = checkout.isPaid,
        )
        viewModelScope.launch {
            when (val state = runWithLoading(true) { takeAwayRepository.placeOrder(order) }) {
                is UiState.DataState -> {
                    productRepository.clear()
                    cartCount.value = 0
                    cartTotal.value = productRepository.total()
                    placedOrder.value = state.data
                }
                is UiState.MessageState -> showError(state.message, true)
                is UiState.ErrorState -> handleError(state.exception)
            }
        }
    }
}
