/*
 * Drives the shopping list screen end to end: a product is typed and added, a second arrives as a
 * scan result, and one row's checkbox is ticked. After each step the test reads the list back from
 * the component's shopping list service. The await helper runs the main looper until the server's
 * list and the screen agree. The camera permission and the sign-in come first, because the
 * activity is built only after them.
 */
package lists

import account.AccountTesting.signIn
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding.ViewRowForShoppingListItemBinding
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pt.bravitra.app.data.local.models.shoppinglist.LiteralProduct
import pt.bravitra.app.presentation.shoppinglist.ShoppingListActivity
import push.PushTestApp

/** Job 24 on the list's screen, as the app opens it for the signed-in user of the stand-in (in a JVM of its own: the screen leaves work behind that stalls later tests in its JVM). */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class, qualifiers = "w360dp-h780dp")
class ShoppingListScreenTest {
    /**
     * A getter, so it is looked up from the application Robolectric made for the running test each
     * time it is read, not kept in a field.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as PushTestApp).component

    /**
     * Blocks on the service's default list and casts every product to LiteralProduct, so a product
     * of any other class fails the cast.
     */
    private fun serverProducts() = runBlocking { component.shoppingListService.getDefault() }.products.map { it as LiteralProduct }

    /** Runs the main looper until [done] holds, as the screen's calls come back on it. */
    private fun await(done: () -> Boolean) {
        // A ten-second budget. When it runs out the loop stops and the assertTrue below reports
        // the failure instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // The screen's callbacks are queued on the main looper and run only when it is idled
            // here.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun `job 24 - the user types and scans products onto the list and checks one, and the server keeps them`() {
        BackendServer.start()
        component.signIn()
        // Granted before the screen is built, since scanning uses the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
        val screen = activity.shoppingListBinding
        screen.searchInput.requestFocus()
        screen.searchInput.setText("Leite")
        screen.addButton.performClick()
        screen.filterButton.performClick()
        // The scan is started from the filter button. The test waits for that activity request and
        // then answers it.
        await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(activity).nextStartedActivityForResult.intent
        // Replies to the scan request as a scanner would, with the product id under SCAN_RESULT.
        // The product added this way must later be found by this id.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "p-101"))
        // Two products on the server, two rows on screen and the expected total must all hold at
        // the same time before the rows are read.
        await { serverProducts().size == 2 && screen.totalText.text == "1,19 €" && screen.itemList.childCount == 2 }
        // Each row is a data-bound view. findBinding gets its binding, and the non-null assertion
        // fails if a child was not inflated with that binding.
        val rows = (0 until screen.itemList.childCount).map { DataBindingUtil.findBinding<ViewRowForShoppingListItemBinding>(screen.itemList.getChildAt(it))!! }
        rows.first { it.nameText.text == "Leite" }.productCheckBox.performClick()
        // Only the typed product turns checked. The scanned one, found by its id, must stay
        // unchecked.
        await { serverProducts().any { it.name == "Leite" && it.checked } && serverProducts().any { it.id == "p-101" && !it.checked } }
    }
}
