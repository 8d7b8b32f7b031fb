package app.session

import formatting.formatPrice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct
import java.math.BigDecimal

/**
 * The take-away cart that the menu and the meal detail share: each meal once, with the quantity
 * picked and the total of that quantity.
 */
class ProductRepository {

    private val cart = MutableStateFlow<List<TakeAwayProduct>>(emptyList())

    fun observeCart(): StateFlow<List<TakeAwayProduct>> = cart

    fun quantityOf(product: TakeAwayProduct): Int = cart.value.firstOrNull { it.name == product.name }?.quantity ?: 0

    /** Sets the meal's quantity; 0 takes it out of the cart. */
    fun updateQuantity(product: TakeAwayProduct, quantity: Int) {
        val others = cart.value.filterNot { it.name == product.name }
        cart.value = if (quantity <= 0) others else {
            val index = cart.value.indexOfFirst { it.name == product.name }.takeIf { it >= 0 } ?: others.size
            others.toMutableList().apply {
                add(index, product.copy(quantity = quantity, total = (price(product) * quantity.toBigDecimal()).toPlainString().formatPrice()))
            }
        }
    }

    fun count(): Int = cart.value.sumOf { it.quantity }

    /** The cart's total, formatted as the meals' totals are. */
    fun total(): String = cart.value.fold(BigDecimal.ZERO) { sum, item -> sum + price(item) * item.quantity.toBigDecimal() }
        .toPlainString().formatPrice()

    fun clear() {
        cart.value = emptyList()
    }

    private fun price(product: TakeAwayProduct) = product.price.replace(',', '.').toBigDecimalOrNull() ?: BigDecimal.ZERO
}
