/*
 * Binds a layout with a tab strip and a pager, using an adapter that a subclass supplies.
 * bindContent casts the binding and view model, then setupPager installs the adapter and attaches
 * a mediator that titles each tab from the adapter's list.
 */
package tabs

import androidx.databinding.ViewDataBinding
import app.databinding.AssociationsBinding
import app.navigation.screens.BaseViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import screens.BaseScreenActivity

abstract class TabPagerFragment : BaseScreenActivity() {

    override fun getLayoutId(): Int = pt.bravitra.app.R.layout.associations

    fun getViewModelId(): Int = app.BR.viewModel

    override fun bindContent(binding: ViewDataBinding, viewModel: BaseViewModel) {
        binding as AssociationsBinding
        viewModel as LoadingViewModel

        setupPager(binding, viewModel)
    }

    protected open fun setupPager(binding: AssociationsBinding, viewModel: LoadingViewModel) {
        val pagerAdapter = createTabAdapter()
        binding.viewPager.apply {
            // Swiping is off, so the page changes only through tab selection or from code.
            isUserInputEnabled = false
            adapter = pagerAdapter
            offscreenPageLimit = 1
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            bindTabTitle(pagerAdapter, tab, position)
        }.attach()
    }

    private fun bindTabTitle(
        pagerAdapter: TabPagerAdapter,
        tab: TabLayout.Tab,
        position: Int
    ) {

        // The entry at this position must be a CharSequence or null, or the cast throws
        // ClassCastException.
        tab.text = pagerAdapter.tabs[position] as CharSequence?

    }

    abstract fun createTabAdapter(): TabPagerAdapter
}
