/*
 * Inflates layouts through data binding with the app's themed context and checks what the bindings
 * show. One test binds the take-away tab's screen model, drives it through store, date and hour
 * choices and reads the bound texts back. Another clicks a row of a list binding to reach its
 * listener. The LayoutResources fields are checked to name the same resource ids, and every layout
 * file that mentions RecyclerView is inflated to check that each of its lists gets a layout
 * manager.
 */
package app.databinding

import account.AccountTesting
import account.AccountTesting.signIn
import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import app.di.AppComponent
import app.di.takeAwayScreenModels
import app.takeaway.Animation
import app.takeaway.await
import app.di2.LayoutResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pt.bravitra.app.R
import pt.bravitra.app.data.local.models.takeaway.TakeAwayProduct

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {
    /** Screens inflate with their themed context; the app's theme is a Material one. */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_BraviTra)

    @Test
    fun `a screen layout inflates through data binding and shows what the screen sets`() {
        // With no parent and attachToRoot false, the binding's root is the layout's own root view.
        val binding = DataBindingUtil.inflate<ActivitySmsValidationBinding>(
            LayoutInflater.from(context), R.layout.activity_sms_validation, null, false
        )

        val message = context.getString(R.string.sms_validation_sent_to).format("912345678")
        binding.smsSentMessage.text = message
        val root = binding.root as ViewGroup
        // The generated field is the very view at child 0, not a copy.
        assertSame(binding.smsSentMessage, root.getChildAt(0))
        assertEquals(message, (root.getChildAt(0) as TextView).text.toString())
        // The binding tags are cleared once the views are bound.
        assertNull(root.tag)
        assertNull(binding.smsSentMessage.tag)
    }

    @Test
    fun `named layout fields keep the numbers of the mapper's layouts`() {
        // Named constants must equal the numbered ones, so code that uses either name reaches the
        // same layout.
        assertEquals(LayoutResources.LAYOUT_7F0D001C, LayoutResources.ACTIVITY_BABY_CLUB_HOME)
        // The layout the code names as R.layout.associations is the mapper's manage associations.
        assertEquals(LayoutResources.LAYOUT_7F0D002B, LayoutResources.ACTIVITY_MANAGE_ASSOCIATIONS)
        assertEquals(LayoutResources.LAYOUT_7F0D002B, R.layout.associations)
        // All spellings of one layout are one resource.
        assertEquals(LayoutResources.LAYOUT_7F0D0563, LayoutResources.viewLoading)
        assertEquals(LayoutResources.LAYOUT_7F0D0563, LayoutResources.view_loading)
        assertEquals(LayoutResources.LAYOUT_7F0D059B, LayoutResources.viewToolbarWithImage)
        // The resource id resolves to a layout, not just to some number.
        assertEquals("layout", context.resources.getResourceTypeName(LayoutResources.LAYOUT_7F0D0563))
    }

    @Test
    fun `the take-away tab's layout binds its screen model through the app's mapper and follows its changes`() {
        val component = AccountTesting.component()
        component.signIn()
        // The screen-model factory for Animation is called with no arguments.
        val tab = component.takeAwayScreenModels.getValue(Animation::class.java)() as Animation

        val binding = DataBindingUtil.inflate<InterpolatedBinding>(
            LayoutInflater.from(context), LayoutResources.TAB_TAKE_AWAY_LANDING, null, false
        )
        // Inflating by id returns the generated binding class for that layout, which here is
        // HomeContentBinding.
        assertTrue(binding is HomeContentBinding)
        // A lifecycle owner lets the binding observe the model's LiveData and bind again when it
        // changes.
        binding.lifecycleOwner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        binding.setViewModel(tab)
        binding.executePendingBindings()
        // Before the model is initialised, the hour field shows the plain title string.
        assertEquals(context.getString(R.string.takeaway_hour_title), binding.validityView.text.toString())

        tab.initialize()
        tab.refreshState()
        val store = await(tab.headerText) { it.isNotEmpty() }
        // Tries each date in order, selecting it, until one has hours; first keeps that date
        // selected and returns it.
        val day = await(tab.dateOptions()) { it.isNotEmpty() }.first { tab.selectDate(it.value); tab.hourOptions().value!!.isNotEmpty() }
        val hour = tab.hourOptions().value!!.first()
        tab.selectHour(hour.value)
        // Pushes the changes into the views now instead of on the next frame.
        binding.executePendingBindings()
        assertEquals(store, binding.nameView.text.toString())
        assertEquals(day.label, binding.discountView.text.toString())
        assertEquals(hour.label, binding.validityView.text.toString())
    }

    @Test
    fun `a meal's row shows its name, and a purchase's item rows take the list's listener`() {
        val inflater = LayoutInflater.from(context)
        val meal = DataBindingUtil.inflate<TakeAwayProductItemBinding>(inflater, LayoutResources.takeAwayProductItem, null, false)
        meal.setProduct(TakeAwayProduct(name = "Bacalhau à Brás", units = 2))
        meal.executePendingBindings()
        assertEquals("Bacalhau à Brás", meal.name.text.toString())

        val list = DataBindingUtil.inflate<ItemListBindingBase>(inflater, LayoutResources.VIEW_ROW_FOR_PURCHASE_ITEM_WRAPPER, null, false)
        val clicked = ArrayList<Any>()
        list.setListener { item, _ -> clicked += item }
        list.setItems(listOf("Arroz", "Leite"))
        list.executePendingBindings()
        (list.root as ViewGroup).getChildAt(1).performClick()
        assertEquals(listOf<Any>("Leite"), clicked)
    }

    @Test
    fun `every list of the app's layouts has a layout manager, so its rows are drawn`() {
        // The path is relative to the working directory, which must be the module's root for the
        // layouts to be found.
        val lists = java.io.File("src/main/res/layout").listFiles()!!.filter { it.readText().contains("RecyclerView") }
        // Guards against a folder with few or no list layouts, which would let the loop below pass
        // without checking anything.
        assertTrue(lists.size > 10)
        for (file in lists) {
            // Layout ids are looked up by file name, so each source file maps to its compiled
            // layout.
            val root = LayoutInflater.from(context).inflate(context.resources.getIdentifier(file.nameWithoutExtension, "layout", context.packageName), null)
            fun recyclers(view: android.view.View): List<androidx.recyclerview.widget.RecyclerView> =
                (if (view is androidx.recyclerview.widget.RecyclerView) listOf(view) else emptyList()) +
                    (if (view is ViewGroup) (0 until view.childCount).flatMap { recyclers(view.getChildAt(it)) } else emptyList())
            // Each file must hold at least one RecyclerView, and every one found needs a layout
            // manager; the file name is the failure message.
            assertTrue(file.name, recyclers(root).isNotEmpty() && recyclers(root).all { it.layoutManager != null })
        }
    }
}
