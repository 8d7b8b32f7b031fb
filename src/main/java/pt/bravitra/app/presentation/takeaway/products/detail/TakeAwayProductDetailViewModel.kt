package pt.bravitra.app.presentation.takeaway.products.detail

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.analytics.AnalyticsEvent
import app.navigation.screens.BaseViewModel
import app.session.ProductRepository
import app.session.TrackerDispatcher
import checkout.CheckoutViewModel
import images.ImageSource
import pt.bravitra.app.R
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct
import pt.bravitra.app.presentation.takeaway.models.TakeAwayCheckout
import resources.ResourcesProvider

/**
 * A meal or menu of the take-away menu (the product the screen was opened with) and the quantity of
 * it in the cart; the cart sheet shows the cart's total and item count, and its button closes the
 * detail back to the menu, where the order is placed.
 */
class TakeAwayProductDetailViewModel(
    private val stateHandle: SavedStateHandle,
    private val resources: ResourcesProvider,
    private val analytics: TrackerDispatcher,
    private val productRepository: ProductRepository,
) : BaseViewModel(stateHandle), CheckoutViewModel {

    private val productData = MutableLiveData<TakeAwayProduct?>(null)
    val product: LiveData<TakeAwayProduct?> = productData

    private val cartCount = MutableLiveData(productRepository.count())
    private val cartTotal = MutableLiveData(productRepository.total())

    /** Set when the cart sheet's button is pressed: the screen closes back to the menu. */
    val closed = MutableLiveData(false)

    fun loadProduct() {
        productData.value = stateHandle.get<TakeAwayProduct>(EXTRA_FOR_PRODUCT)?.let { it.copy(quantity = productRepository.quantityOf(it)) }
        analytics.track(AnalyticsEvent.ScreenEvent.Default, productData.value?.name)
    }

    /** A meal's quantity is none or more; no other limit is set on it. */
    fun validateQuantity(product: TakeAwayProduct, quantity: Int, increment: Boolean): Boolean = quantity >= 0

    fun updateQuantity(product: TakeAwayProduct, quantity: Int) {
        productRepository.updateQuantity(product, quantity)
        productData.value = product.copy(quantity = quantity)
        cartCount.value = productRepository.count()
        cartTotal.value = productRepository.total()
    }

    override fun getCheckoutImage(): LiveData<ImageSource> = MutableLiveData(ImageSource())

    override fun getCheckoutEnabled(): LiveData<Boolean> = cartCount.map { it > 0 }

    override fun getCheckoutTextAppearance(): LiveData<Drawable> = MutableLiveData()

    override fun getCheckoutVisible(): LiveData<Boolean> = MutableLiveData(true)

    override fun getCheckoutInfo(): LiveData<TakeAwayCheckout> = cartTotal.map { TakeAwayCheckout(totalPrice = it) }

    override fun getCheckoutItemsLabel(): LiveData<String> = cartCount.map { resources.getString(R.string.search_count, it) }

    override fun getToPayAction() = View.OnClickListener { closed.value = true }

    companion object {
        const val EXTRA_FOR_PRODUCT = "EXTRA_FOR_PRODUCT"
    }
}
