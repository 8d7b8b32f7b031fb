/*
 * Pages a ViewPager2 over the categories, with one list fragment for each position. Each fragment
 * is created with its category id and the keyword in its arguments. The fragments read meals from
 * the products map of the activity-scoped TakeAwayProductsViewModel, keyed by category id, and
 * rebuild their list whenever that map changes. refreshPage lets the adapter's holder redraw a
 * page that this adapter created. Tapping a row opens TakeAwayMealDetailActivity with that meal.
 */
package pt.bravitra.app.presentation.takeaway.products.adapters

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.FragmentTakeAwayProductListBinding
import app.di2.LayoutResources
import pt.bravitra.app.data.local.flows.TakeAwayFlowData
import pt.bravitra.app.data.local.models.takeaway.TakeAwayCategory
import pt.bravitra.app.presentation.takeaway.products.TakeAwayProductsViewModel
import pt.bravitra.app.presentation.takeaway.products.detail.TakeAwayMealDetailActivity
import pt.bravitra.app.presentation.takeaway.products.detail.TakeAwayProductDetailViewModel

/**
 * The menu's pages, one a category; each page opens its meals' detail itself, so [onCategory] and
 * [onProductFlow] are not called.
 */
class TakeAwayProductsPageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    flowData: TakeAwayFlowData?,
    private val categories: List<TakeAwayCategory>,
    initialPosition: Int,
    private val keyword: String?,
    onCategory: (TakeAwayCategory) -> Unit,
    onProductFlow: (TakeAwayFlowData) -> Unit,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Filled only by createFragment. A position with no fragment created by this adapter has no
     * entry, so refreshPage does nothing for it.
     */
    private val pages = mutableMapOf<Int, TakeAwayProductListFragment>()

    override fun createFragment(position: Int): Fragment =
        TakeAwayProductListFragment.newInstance(categories[position].id, keyword).also { pages[position] = it }

    /**
     * The page count is the category count, so an empty category list shows no pages.
     */
    override fun getItemCount(): Int = categories.size

    /**
     * Uses List.indexOf, so a category that is not in the list gives -1.
     */
    fun indexOf(category: TakeAwayCategory) = categories.indexOf(category)

    fun refreshPage(position: Int) {
        pages[position]?.refresh()
    }
}

/** One category's meals (those whose name holds the keyword, if any); tapping one opens its detail, where it is put in the cart. */
class TakeAwayProductListFragment : Fragment() {

    private val viewModel: TakeAwayProductsViewModel by activityViewModels()

    /**
     * Null until onCreateView runs; refresh returns early while it is null.
     */
    private var list: ListView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Builds the binding over the inflated layout. The root must be a ViewGroup, because the
        // next line casts it to add the ListView.
        val binding = FragmentTakeAwayProductListBinding(null, inflater.inflate(LayoutResources.FRAGMENT_TAKE_AWAY_PRODUCT_LIST, container, false))
        list = ListView(inflater.context).also { (binding.root as ViewGroup).addView(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LiveData passes its current value when the view starts, so the first draw happens then;
        // each new products map redraws the page.
        viewModel.products.observe(viewLifecycleOwner) { refresh() }
    }

    fun refresh() {
        val list = list ?: return
        // A null keyword keeps every meal. Otherwise the match ignores case, so the keyword "ver"
        // keeps a meal named "Verde".
        val keyword = requireArguments().getString(KEYWORD)
        // A missing category id, or a category with no entry in the map, gives an empty list.
        val products = viewModel.products.value.orEmpty()[requireArguments().getString(CATEGORY_ID)].orEmpty()
            .filter { keyword == null || it.name.contains(keyword, ignoreCase = true) }
        // Each row shows the meal's name and price separated by two spaces. A new adapter replaces
        // the old one on every refresh.
        list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1, products.map { "${it.name}  ${it.price}" })
        // The click handler uses the filtered list built in this refresh, so the clicked position
        // points into that list. The extra key is the one
        // TakeAwayProductDetailViewModel.loadProduct reads from its SavedStateHandle.
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(list.context, TakeAwayMealDetailActivity::class.java).putExtra(TakeAwayProductDetailViewModel.EXTRA_FOR_PRODUCT, products[position]))
        }
    }

    companion object {
        private const val CATEGORY_ID = "category_id"
        private const val KEYWORD = "keyword"

        /**
         * Creating the fragment here is what sets its arguments. refresh calls requireArguments,
         * which throws for a fragment made any other way.
         */
        fun newInstance(categoryId: String, keyword: String?) = TakeAwayProductListFragment().apply {
            arguments = Bundle().apply {
                putString(CATEGORY_ID, categoryId)
                putString(KEYWORD, keyword)
            }
        }
    }
}
