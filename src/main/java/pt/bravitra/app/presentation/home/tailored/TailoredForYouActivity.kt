/*
 * Shows tailored-for-you products as one pager page, built from a single Category flagged
 * isTailoredForYou, with prices hidden and no tab row. The base class calls bindViewModel, which
 * casts and hands off to setupView. resultLauncher reacts to a launched activity: on RESULT_OK it
 * opens the shopping list and closes this screen.
 */
package pt.bravitra.app.presentation.home.tailored

import android.app.Activity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import ui.catalog.CategoryPagerAdapter
import app.databinding.TabbedContentBinding
import app.dimens.MediumDimens
import pt.bravitra.app.data.local.models.products.Category
import pt.bravitra.app.presentation.shoppinglist.openShoppingList
import app.di2.LayoutResources
import resources.StringResources
import androidx.databinding.ViewDataBinding
import app.navigation.screens.BaseViewModel

class TailoredForYouActivity : TailoredForYouBase() {

    override val layoutResId: Int
        get() = LayoutResources.tabbed_content
    override val titleResId: Int
        get() = StringResources.title_offers_for_you

    override val viewModel by viewModels<TailoredForYouViewModel>()

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        // Both casts assume the base inflates tabbed_content and passes this activity's own
        // viewModel, or they throw ClassCastException.
        setupView(binding as TabbedContentBinding, viewModel as TailoredForYouViewModel)
    }

    override fun createActionHandler() = MediumDimens()

    protected fun setupView(binding: TabbedContentBinding, viewModel: TailoredForYouViewModel) {
        viewModel.initialize()

        binding.viewPager.adapter = CategoryPagerAdapter(
            supportFragmentManager,
            lifecycle,
            categories = listOf(Category(isTailoredForYou = true)),
            showPrices = false,
            showAll = true,
        )

        // With one category there is a single page, so the tab row is removed and tabsVisible is
        // cleared as well.
        binding.categoryTabLayout.visibility = View.GONE
        binding.tabsVisible = false
    }

    /**
     * As a property initializer, the registration runs while the activity is constructed, before
     * it starts, which the result API requires.
     */
    val resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            openShoppingList()
            finish()
        }
    }
}
