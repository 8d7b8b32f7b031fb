/*
 * Supplies one ViewPager2 page per category, and each page is a ProductListFragment. Page order
 * and page count follow the categories list exactly.
 */
package ui.catalog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.presentation.productlist.ProductListFragment
import pt.bravitra.app.data.local.models.products.Category

class CategoryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val categories: List<Category>,
    private val showPrices: Boolean,
    private val selectedCategoryId: Int? = null,
    private val showAll: Boolean = false
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // The all-categories entry gets a fragment built from showAll alone. Only ordinary
        // categories receive their id, showPrices and selectedCategoryId.
        return if (categories[position].isAllCategories)
            ProductListFragment.newAllCategoriesInstance(showAll)
        else
            ProductListFragment.newInstance(
                categories[position].id,
                showPrices,
                selectedCategoryId,
                showAll
            )
    }

    /**
     * Because the count equals the list size, every position passed to createFragment indexes the
     * categories list within range.
     */
    override fun getItemCount(): Int = categories.size
}
