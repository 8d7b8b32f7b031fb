/*
 * Runs the take-away activities under Robolectric with PushTestApp, whose component supplies the
 * view models and the cart, after starting the social SDK through AccountTesting. Each test builds
 * its activity with setup and reaches its views through the data-binding root or a search of the
 * decor view. It clicks as a user would, then idles the main looper so posted work runs before the
 * finish state, the result intent or the repositories are checked.
 */
package app.takeaway

import account.AccountTesting
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityTakeAwayMealDetailBinding
import app.session.UiState
import backend.BackendServer
import app.databinding.ToolbarTextInputBinding
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pt.bravitra.app.R
import pt.bravitra.app.data.local.flows.TakeAwayFlowData
import pt.bravitra.app.data.local.models.takeaway.TakeAwayOrder
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct
import pt.bravitra.app.presentation.takeaway.orders.detail.TakeAwayOrderDetailActivity
import pt.bravitra.app.presentation.takeaway.products.detail.TakeAwayMealDetailActivity
import pt.bravitra.app.presentation.takeaway.orders.checkout.email.TakeAwayEditEmailActivity
import push.PushTestApp

/** The take-away screens as their activities show them, their view models from the app's component. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class TakeAwayScreensTest {

    @Before
    fun startSdk() = AccountTesting.startSocialSdk()

    @Test
    fun `the checkout e-mail screen shows an address that is not whole as the field's error, and closes with a whole one`() {
        val screen = Robolectric.buildActivity(TakeAwayEditEmailActivity::class.java).setup()
        val activity = screen.get()
        // The layout's binding is found from its root view, the first child of the content frame.
        val binding = DataBindingUtil.findBinding<ToolbarTextInputBinding>(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals(android.view.View.VISIBLE, binding.actionButton.visibility)
        binding.inputText.setText("ana.silva@")
        binding.actionButton.performClick()
        // Idling lets the work posted by the click run before the error is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The error is on the TextInputLayout two levels up, because Material places the EditText
        // in a frame inside the layout.
        assertEquals("Email inválido.", (binding.inputText.parent.parent as TextInputLayout).error)

        binding.inputText.setText("ana.silva@example.com")
        binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // These three checks are what a caller reads back as the activity's result.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("ana.silva@example.com", shadowOf(activity).resultIntent.getStringExtra("EXTRA_FOR_EMAIL"))
        screen.destroy()
    }

    @Test
    fun `the meal detail puts the meal in the cart with the quantity its picker sets`() {
        // The meal reaches the screen as an Intent extra under EXTRA_FOR_PRODUCT.
        val meal = TakeAwayProduct(name = "Bacalhau com natas", price = "7,50")
        val open = Intent(RuntimeEnvironment.getApplication(), TakeAwayMealDetailActivity::class.java).putExtra("EXTRA_FOR_PRODUCT", meal)
        val activity = Robolectric.buildActivity(TakeAwayMealDetailActivity::class.java, open).setup().get()
        val picker = DataBindingUtil.findBinding<ActivityTakeAwayMealDetailBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.quantityPicker
        // Child 2 of the picker acts as the increase control, and two clicks must leave a quantity
        // of 2.
        picker.getChildAt(2).performClick()
        picker.getChildAt(2).performClick()
        // The cart lives in the application's component, so the activity and the test reach the
        // same ProductRepository.
        val cart = (RuntimeEnvironment.getApplication() as PushTestApp).component.productRepository
        assertEquals(2, cart.quantityOf(meal))
    }

    @Test
    fun `a placed order's detail cancels it from its row and closes, and the order is gone`() {
        // This test starts BackendServer itself and signs in through the component's login
        // session.
        BackendServer.start()
        val component = (RuntimeEnvironment.getApplication() as PushTestApp).component
        runBlocking { component.loginSession.login("+351912345678", "123456", null).getOrThrow() }
        // The pickup is tomorrow at 10:00 with seconds and nanos zeroed, so toString gives the
        // yyyy-MM-ddTHH:mm text that placeOrder receives.
        val pickup = LocalDateTime.now().plusDays(1).withHour(10).withMinute(0).withSecond(0).withNano(0)
        // placeOrder returns a UiState; anything other than DataState fails the cast and the test.
        val placed = (runBlocking { component.takeAwayRepository.placeOrder(TakeAwayOrder(pickUpDate = pickup.toString(), productCount = 1)) } as UiState.DataState).data
        val open = Intent(RuntimeEnvironment.getApplication(), TakeAwayOrderDetailActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", TakeAwayFlowData(placed))
        val activity = Robolectric.buildActivity(TakeAwayOrderDetailActivity::class.java, open).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val found = ArrayList<View>()
        // The cancel control is found by a content description equal to the cancel string; single
        // throws unless exactly one view matches.
        activity.window.decorView.findViewsWithText(found, activity.getString(R.string.cancel), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        val end = System.currentTimeMillis() + 10_000
        // Pumps the main looper for up to 10 seconds, until the cancel's work finishes the
        // activity.
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(activity.isFinishing)
        // Fetching the orders again checks that the order is gone from the backend, not only from
        // the screen.
        assertTrue(runBlocking { component.takeAwayRepository.fetchOrders() }.none { it.orderId == placed.orderId })
    }
}
