package checkout

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.LiveData
import images.ImageSource
import pt.bravitra.app.presentation.takeaway.models.TakeAwayCheckout

/** What the cart sheet under the take-away menu shows: the order's total, its item count and the button that orders it. */
interface CheckoutViewModel {
    fun getCheckoutImage(): LiveData<ImageSource>
    fun getCheckoutEnabled(): LiveData<Boolean>
    fun getCheckoutTextAppearance(): LiveData<Drawable>
    fun getCheckoutVisible(): LiveData<Boolean>
    fun getCheckoutInfo(): LiveData<TakeAwayCheckout>
    fun getCheckoutItemsLabel(): LiveData<String>
    fun getToPayAction(): View.OnClickListener
}
