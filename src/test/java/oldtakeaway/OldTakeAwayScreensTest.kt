/*
 * Robolectric tests that open the older walkthrough and take-away activities with the app's own
 * component, drive them through their data bindings and check what they leave behind in
 * preferences, the coachmark manager and the chosen store. signIn runs before each test and takes
 * the signed-in component from the application. open records every activity it builds in screens,
 * and backToLisboa destroys them all and sets the chosen store back to Lisboa Centro, so later
 * tests start from that store. bindingOf reaches a screen's binding, and idle runs the main
 * looper's queued work so clicks take effect before the asserts.
 */
package oldtakeaway

import account.AccountTesting
import account.AccountTesting.signIn
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ActivityAppWalkThroughBinding
import app.databinding.ListWithButtonBinding
import app.databinding.LoyaltyCardDetailBinding
import app.databinding.StoreDataBindingBase
import app.di.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import pt.bravitra.app.presentation.landing.walkthrough.AppWalkThroughActivity
import pt.bravitra.app.presentation.takeaway.pickupstore.TakeAwayStoreActivity
import pt.bravitra.app.presentation.takeaway.pickupstore.detail.TakeAwayStoreDetailActivity
import pt.bravitra.app.presentation.takeaway.walkthrough.TakeAwayWalkThroughActivity
import push.PushTestApp
import storelist.StoreRepositoryProvider
import java.time.Duration

/** The older take-away and walkthrough screens, started as the app starts them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApp::class)
class OldTakeAwayScreensTest {
    /**
     * Taken from the application in signIn, so the screens' results are checked against the same
     * component the application holds.
     */
    private lateinit var component: AppComponent
    /**
     * Every controller that open builds; backToLisboa destroys each one after the test.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun signIn() {
        AccountTesting.component()
        // signIn is applied to the component so the screens open for a signed-in user.
        component = (RuntimeEnvironment.getApplication() as PushTestApp).component.apply { signIn() }
    }

    /**
     * getOrThrow rethrows a failed store load and first throws if no store is named Lisboa Centro,
     * so a reset that cannot happen fails the test.
     */
    @After
    fun backToLisboa() {
        // A screen left open would take the next test's screen events.
        screens.forEach { it.destroy() }
        // The other jobs order from Lisboa Centro.
        runBlocking { component.homeLoader.updateStore(component.homeLoader.loadStores().getOrThrow().first { it.name == "Lisboa Centro" }) }
    }

    @Test
    fun `the app walkthrough turns its pages and closes on the last, remembered as shown`() {
        // Paused before the screen opens, so its page animations draw only as the looper clock
        // moves.
        framesAsTheClockMoves()
        val activity = open(AppWalkThroughActivity::class.java)
        val binding = bindingOf<ActivityAppWalkThroughBinding>(activity)
        // Four clicks turn the zero-based pager from page 0 to page 4, the fifth page, which is
        // still short of finishing.
        repeat(4) { binding.actionButton.performClick() }
        idle()
        assertEquals(4, binding.viewPager.currentItem)
        assertFalse(activity.isFinishing)

        // This fifth click lands on the last page, so it finishes the activity and stores the
        // shown flag read below.
        binding.actionButton.performClick()
        idle()
        assertTrue(activity.isFinishing)
        assertTrue(component.preferences.getBoolean("KEY_FOR_WALK_THROUGH", false))
    }

    @Test
    fun `the take-away walkthrough shows its title and closes as seen`() {
        framesAsTheClockMoves()
        val activity = open(TakeAwayWalkThroughActivity::class.java)
        // The take-away walkthrough is reached through the app walkthrough's binding class, with
        // the same toolbar and action button.
        val binding = bindingOf<ActivityAppWalkThroughBinding>(activity)
        assertEquals("Refeições", binding.toolbar.title)

        // One click is enough here, unlike the five the app walkthrough takes.
        binding.actionButton.performClick()
        idle()
        assertTrue(component.coachmarkManager.isTakeAwaySeen())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the pickup-store chooser lists only take-away stores and closes with the one chosen as my store`() {
        val activity = open(TakeAwayStoreActivity::class.java)
        // Waits for a non-empty list and then for loading to end, so the repository read below
        // holds the loaded stores.
        AccountTesting.await(activity.viewModel.stores) { it.isNotEmpty() }
        AccountTesting.await(activity.viewModel.loading) { !it }
        val stores = StoreRepositoryProvider.storeRepository.value!!.first
        // Compared as sets, so the repository's order does not matter, but any extra store in the
        // list fails the test.
        assertEquals(setOf("Lisboa Centro", "Faro Marina"), stores.map { it.name }.toSet())

        // The chooser's list sits in its first fragment; the !! fails the test if that view was
        // not inflated through data binding.
        val list = DataBindingUtil.getBinding<ListWithButtonBinding>(activity.supportFragmentManager.fragments.first().requireView())!!
        idle()
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // this findViewHolderForAdapterPosition would give null.
        list.itemList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.itemList.layout(0, 0, 1080, 1920)
        // The adapter position is taken from the repository's order, so this relies on the list
        // showing the stores in that order.
        val faro = list.itemList.findViewHolderForAdapterPosition(stores.indexOfFirst { it.name == "Faro Marina" })!!.itemView
        DataBindingUtil.getBinding<StoreDataBindingBase>(faro)!!.selectedRadio.performClick()
        list.actionButton.performClick()
        // Waits until the choice has been posted before the chosen store is read back.
        AccountTesting.await(activity.viewModel.chosen)
        assertEquals("Faro Marina", runBlocking { component.homeLoader.refreshChosenStore().getOrThrow() }!!.name)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `the take-away store detail makes its store the pickup store, and a store the service does not know stays unchosen`() {
        // Read from the loaded stores, so the copy below differs from the real store only in its
        // id.
        val faro = runBlocking { component.homeLoader.loadStores().getOrThrow().first { it.name == "Faro Marina" } }
        // The detail screen opens on the store held in appCache; id 999 is one the service does
        // not know, so choosing it fails.
        component.appCache.save(faro.copy(id = 999))
        var activity = open(TakeAwayStoreDetailActivity::class.java)
        bindingOf<LoyaltyCardDetailBinding>(activity).actionButton.performClick()
        // await returns the posted error; the chosen store then still reads Lisboa Centro.
        assertNotNull(AccountTesting.await(activity.getViewModel().error))
        assertEquals("Lisboa Centro", runBlocking { component.homeLoader.refreshChosenStore().getOrThrow() }!!.name)

        // The real store replaces the copy in the cache before a second screen opens and reads it.
        component.appCache.save(faro)
        activity = open(TakeAwayStoreDetailActivity::class.java)
        bindingOf<LoyaltyCardDetailBinding>(activity).actionButton.performClick()
        // Waits for loading to end, so the store change has finished before the chosen store is
        // read.
        AccountTesting.await(activity.getViewModel().loading) { !it }
        assertEquals("Faro Marina", runBlocking { component.homeLoader.refreshChosenStore().getOrThrow() }!!.name)
    }

    /**
     * The content frame's first child is the root set by setContentView; the caller names its
     * binding class, and a wrong one fails with a ClassCastException.
     */
    private fun <B : ViewDataBinding> bindingOf(activity: android.app.Activity): B =
        DataBindingUtil.findBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

    /**
     * Runs every task already due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start and resume; the controller is kept so
     * backToLisboa can destroy it.
     */
    private fun <A : android.app.Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /** The walkthrough pages' animations never end: frames come only as the clock moves, as on a device. */
    private fun framesAsTheClockMoves() {
        ShadowChoreographer.setPaused(true)
        // Each frame comes 16 ms of looper time after the last.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }
}
