/*
 * Shows take-away products as one pager page per category, with date and hour picker dialogs and a
 * leave-cart confirmation on back. The view model feeds categories into the pager adapter and tab
 * mediator. Its filter flows fill the dialogs' items, and its dialog events open those dialogs,
 * whose picks go back through selectDate and selectHour. A placed order opens its detail and
 * closes this screen. Two flags carry state across callbacks: skipResumeRefresh runs from a page's
 * checkout callback to onResume, and exitConfirmed runs from the confirmation dialog back into
 * onBackPressed.
 */
package pt.bravitra.app.presentation.takeaway.products

import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2
import app.navigation.screens.BaseViewModel
import com.google.android.material.tabs.TabLayoutMediator
import common.FilterGroup
import common.GenericViewModel
import app.databinding.TakeAwayProductsBinding
import dialog.ConfirmationDialog
import app.dimens.MediumDimens
import app.ui.util.getHeightWithoutActionBar
import util.intDpToPx
import kotlin.math.abs
import pt.bravitra.app.data.local.flows.TakeAwayFlowData
import pt.bravitra.app.presentation.takeaway.products.adapters.TakeAwayProductsPageAdapter
import app.di2.LayoutResources
import app.ui.decoration.ToastHelper
import orderdetail.startTakeAwayOrderDetail
import res.StyleRes
import app.di2.StringRes
import selection.SelectionDialog
import selection.SelectionType

class TakeAwayProductsActivity : TakeAwayProductsActivityBase() {

    /**
     * Recast on every access, so it is usable only once the base class has created the data
     * binding.
     */
    private val binding get() = getDataBinding() as TakeAwayProductsBinding

    override val viewModel: TakeAwayProductsViewModel by viewModels()

    override fun getLayoutId() = LayoutResources.activity_take_away_products

    override fun getBottomSheet() = binding.bottomsheetIncluded

    /**
     * Set by a product page's checkout callback and cleared in onResume, so exactly one resume
     * refresh is skipped.
     */
    private var skipResumeRefresh = false

    /**
     * Kept so a new category list can detach the previous mediator before attaching another to the
     * same TabLayout.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Both bind entry points lead to the same method, and either cast throws if given another
     * binding or view model type.
     */
    override fun bindRaw(binding: ViewDataBinding, viewModel: BaseViewModel) {
        bindLayoutViewModel(binding as TakeAwayProductsBinding, viewModel as TakeAwayProductsViewModel)
    }

    override fun bindRawGeneric(binding: ViewDataBinding, viewModel: GenericViewModel) {
        bindLayoutViewModel(binding as TakeAwayProductsBinding, viewModel as TakeAwayProductsViewModel)
    }

    override fun createScreenHelper() = MediumDimens()

    protected fun bindLayoutViewModel(binding: TakeAwayProductsBinding, viewModel: TakeAwayProductsViewModel) {

        super.bindBaseLayout(binding, viewModel)

        bindFilterSheets()

        bindCategoryTabs()

        // The placed order opens its detail in the menu's place; a refused one shows the backend's message.
        viewModel.placedOrder.observe(this) { order ->
            if (order != null) {
                startTakeAwayOrderDetail(order)
                finish()
            }
        }
        viewModel.error.observe(this) { message -> message?.let { ToastHelper(this).showOnMainThread(it) } }
    }

    private fun bindFilterSheets() {

        // Only the first picked item's value is forwarded, and an empty selection changes nothing;
        // the height cap is half the screen height below the action bar.
        val dateDialog = SelectionDialog.newInstance(type = SelectionType.RADIO_BUTTON, style = StyleRes.picker_dialog, onSelected = {

            if (it.isNotEmpty())
                viewModel.selectDate(it[0].value)

        }).apply {
            setTitle(this@TakeAwayProductsActivity.getString(StringRes.date_dialog_title))
            setPositiveText(this@TakeAwayProductsActivity.getString(StringRes.dialog_confirm))
            setOwner(this@TakeAwayProductsActivity)
            setMaxHeight(this@TakeAwayProductsActivity.getHeightWithoutActionBar() / 2)
            setFullScreen(true)
        }

        // Unlike the date dialog, full screen is not fixed here but is set on each hour event.
        val hourDialog = SelectionDialog.newInstance(type = SelectionType.RADIO_BUTTON, style = StyleRes.picker_dialog, onSelected = {
            if (it.isNotEmpty())
                viewModel.selectHour(it[0].value)
        }).apply {
            setTitle(this@TakeAwayProductsActivity.getString(StringRes.hour_dialog_title))
            setPositiveText(this@TakeAwayProductsActivity.getString(StringRes.dialog_confirm))
            setOwner(this@TakeAwayProductsActivity)
            setMaxHeight(this@TakeAwayProductsActivity.getHeightWithoutActionBar() / 2)
        }
        // asLiveData collects the flow only while this activity is active, and each emission
        // replaces the dialog's whole item list.
        viewModel.getFirstFilters().asLiveData().observe(this) {

            dateDialog.setItems(it)
        }

        viewModel.getSecondFilters().asLiveData().observe(this) {

            hourDialog.setItems(it)
        }

        viewModel.getDateDialogEvent().observe(this) {
            // A repeated event while the dialog is open would otherwise show the same fragment a
            // second time.
            if (!dateDialog.isShown) {
                dateDialog.show(supportFragmentManager, "dateFrag")
            }
        }

        viewModel.getHourDialogEvent().observe(this) {
            if (!hourDialog.isShown) {
                // The event's boolean drives three settings: true gives checked state on,
                // selection disabled and not full screen; false gives the reverse.
                hourDialog.setCheckedState(it)
                hourDialog.setEnabled(!it)
                hourDialog.setFullScreen(!it)
                hourDialog.show(supportFragmentManager, "hourFrag")
            }
        }
    }

    private fun bindCategoryTabs() {

        // Each categories emission builds a new adapter, so every page is recreated.
        viewModel.getCategories().observe(this) { categories ->

            binding.pager.let {
                it.adapter = TakeAwayProductsPageAdapter(
                    supportFragmentManager, lifecycle,
                    if (viewModel.hasFlowData()) viewModel.getFlowData() as TakeAwayFlowData else null,
                    categories,
                    initialPosition = viewModel.getCategoryIndex(),
                    viewModel.getInitialKeyword(),
                    {

                        // Callback from a page asking to move to another category's page.
                        val adapter = binding.pager.adapter as TakeAwayProductsPageAdapter

                        val index = adapter.indexOf(it)

                        val currentPosition = binding.pager.currentItem
                        // indexOf gives -1 when the category is absent, and then nothing moves;
                        // from page 1, index 3 (distance 2) animates, while index 5 (distance 4)
                        // jumps directly.
                        if (index > -1)
                        {
                            // Only animate the jump when the target page is near the current one
                            binding.pager.setCurrentItem(
                                index,
                                abs(index - currentPosition) <= 2)
                        }

                    }, {
                        // Returning from the product flow must not trigger a refresh in onResume.
                        skipResumeRefresh = true
                        viewModel.setCheckout(it.checkout)
                    })
                it.offscreenPageLimit = 1
                // Removing the callback first keeps repeated category emissions from stacking it,
                // which would run onCategoryChanged several times per page change.
                it.unregisterOnPageChangeCallback(pageChangeListener)
                it.registerOnPageChangeCallback(pageChangeListener)

                val tabs = binding.tabLayout
                tabMediator?.detach()
                // Tab titles read from this emission's categories list by the same position as the
                // pager.
                tabMediator = TabLayoutMediator(tabs, binding.pager) { tab, position ->
                    tab.text = (categories[position].name)
                }.apply { attach() }

                // Add an 8dp margin around every tab view
                for (i in 0 until tabs.tabCount) {
                    // Runs after attach, so tabCount matches the new tabs; the TabLayout's first
                    // child is used as the container holding one view per tab.
                    val tab = (tabs.getChildAt(0) as ViewGroup).getChildAt(i)
                    val p = tab.layoutParams as ViewGroup.MarginLayoutParams
                    p.setMargins(8.intDpToPx(), 8.intDpToPx(), 8.intDpToPx(), 8.intDpToPx())
                    tab.requestLayout()
                }

            }
        }
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onCategoryChanged()
        }
    }

    /**
     * Left empty, so page changes and refreshCurrentPage have no further effect here.
     */
    override fun onCategoryChanged() {

    }

    override fun refreshCurrentPage()
    {
        (binding.pager.adapter as TakeAwayProductsPageAdapter).refreshPage(binding.pager.currentItem)
        this.onCategoryChanged()
    }

    // Pair selection is not handled on this screen
    override fun onPairSelected(pair: Pair<*, *>) {

    }

    override fun getInitialFilters(): List<FilterGroup> {
        return listOf(FilterGroup)
    }

    override fun onBackPressed()
    {
        // A null cart count counts as 0, so leaving is then immediate.
        if(consumeBackPress())
        {
            return
        }
        // Ask for confirmation before leaving while the cart still holds items
        if(!exitConfirmed && (viewModel.getCartCount().value?.toInt() ?: 0) > 0)
        {
            ConfirmationDialog(this, getString(StringRes.leave_cart_title),getString(StringRes.leave_cart_message), object:
                ConfirmationDialog.Listener {
                override fun onResult(confirmed: Boolean) {

                    if(confirmed)
                    {
                        exitConfirmed = true
                        // Re-entering with exitConfirmed true skips the dialog and reaches super;
                        // declining leaves the flag false and the user stays.
                        this@TakeAwayProductsActivity.onBackPressed()
                    }
                }
            }).show()
            return
        }

        super.onBackPressed()
    }

    /**
     * Once set it is never reset, so later back presses leave without asking again.
     */
    private var exitConfirmed: Boolean = false

    override fun onResume() {

        // Skip one refresh when returning from a product flow
        if (!skipResumeRefresh) {
            // The refresh is requested before super.onResume runs.
            viewModel.refresh()
        }
        skipResumeRefresh = false

        super.onResume()
    }
}
