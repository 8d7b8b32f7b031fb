/*
 * Wires the search screen. The SearchView sends typed text to the model for tag suggestions and
 * submitted text for a search. A Compose view shows either the suggestions or the product cards,
 * and a collector bound to the lifecycle sets the empty message and the hit count from the
 * results. Picking a suggestion submits it through the SearchView, so it takes the same path as
 * typed text. The filter sheet shares this activity's model, so filters applied there run the
 * search again and the results land here.
 */
package pt.bravitra.app.presentation.common.search

import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.SearchProductsBinding
import app.designsystem.foundation.AppTheme
import app.di2.LayoutResources
import app.dimens.MediumDimens
import app.navigation.screens.BaseViewModel
import app.theme4.Typography
import dimens.AppDimens
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import product.list.preview.ProductItemList
import pt.bravitra.app.R
import pt.bravitra.app.data.remote.models.response.Tag
import pt.bravitra.app.presentation.common.product.startProductDetail

/**
 * The product search: a search bar with the catalogue's tags and the recent searches as
 * suggestions, the products found as cards, and a sheet of filters for them.
 */
class SearchProductsActivity : SearchProductsBase() {

    /**
     * Scoped to the activity, so the filter sheet's activityViewModels gets this same instance.
     */
    private val viewModel: SearchProductsViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getLayoutId(): Int = LayoutResources.ACTIVITY_SEARCH

    override fun createAdapter() = MediumDimens()

    override fun bindContent(binding: ViewDataBinding, viewModel: BaseViewModel) {
        val search = binding as SearchProductsBinding
        search.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Submit is false, so no search runs, but onQueryTextChange still fires with the empty
        // text, which is below the model's minimum and so clears the tags.
        search.clearButton.setOnClickListener { search.searchView.setQuery("", false) }
        // Each tap shows a new sheet under TAG; it reads the current filters from the shared
        // model.
        search.iconView.setOnClickListener { SearchBottomSheetActivity().show(supportFragmentManager, SearchBottomSheetActivity.TAG) }
        search.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled; clearing the focus takes it off the text
            // field.
            override fun onQueryTextSubmit(query: String): Boolean {
                // The qualifier is needed because the viewModel parameter of bindContent is a
                // BaseViewModel, which shadows the field and has no search.
                this@SearchProductsActivity.viewModel.search(query)
                search.searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                this@SearchProductsActivity.viewModel.onTextChanged(newText)
                return true
            }
        })
        search.composeView.setContent {
            // onSearch puts a suggestion into the SearchView with submit true; that fires
            // onQueryTextSubmit, so the search and the recent searches update just as for typed
            // text.
            AppTheme { SearchContent(this.viewModel, onSearch = { search.searchView.setQuery(it, true) }) }
        }
        lifecycleScope.launch {
            // Collection runs only while the activity is started and restarts when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits whenever either flow changes; both are StateFlows, so it emits at
                // once with their current values.
                this@SearchProductsActivity.viewModel.results.combine(this@SearchProductsActivity.viewModel.totalHits) { results, hits -> results to hits }
                    .collect { (results, hits) ->
                        // A search with no results says so in place of the cards.
                        val empty = results != null && results.productList.isEmpty()
                        search.emptyText.visibility = if (empty) View.VISIBLE else View.GONE
                        // Shows query, the text last searched for, not whatever is in the field
                        // now.
                        search.emptyText.text = getString(R.string.search_no_results, this@SearchProductsActivity.viewModel.query.value)
                        search.composeView.visibility = if (empty) View.GONE else View.VISIBLE
                        // Before the first search, results is null and no count shows. A failed
                        // search leaves an empty list and 0 hits, so it shows as no results.
                        search.countText.text = if (results == null) "" else getString(R.string.search_count, hits)
                    }
            }
        }
    }

    /** Before a search, the suggestions for the text typed; after it, the products found. */
    @Composable
    private fun SearchContent(viewModel: SearchProductsViewModel, onSearch: (String) -> Unit) {
        val results by viewModel.results.collectAsState()
        val tags by viewModel.tags.collectAsState()
        val recent by viewModel.recent.collectAsState()
        // results is a delegated property, so it is copied to a local that the null check can
        // smart-cast.
        val current = results
        // Suggestions win whenever a tag matches, even after a search; otherwise the cards show
        // once results exist. For example, before any search with no tags and recent holding milk,
        // the column shows the heading and milk.
        if (tags.isNotEmpty() || current == null) {
            Column(modifier = Modifier.fillMaxWidth().padding(AppDimens.spacingM)) {
                tags.forEach { tag: Tag -> Suggestion(tag.name) { onSearch(tag.name) } }
                // Recent searches show only when no tag matches; with both lists empty before a
                // search, the column is blank.
                if (tags.isEmpty() && recent.isNotEmpty()) {
                    Text(text = stringResource(R.string.search_recent_title), style = Typography.labelMedium)
                    recent.forEach { text -> Suggestion(text) { onSearch(text) } }
                }
            }
        } else {
            // The callbacks go by the product id alone and ignore their second argument.
            ProductItemList(
                state = current,
                onCardClick = { id, _ -> startProductDetail(viewModel.findCatalogProduct(id)) },
                onAddProductAction = { id, _ -> viewModel.addToShoppingList(id) },
                onRemoveProductAction = { id, _ -> viewModel.removeFromShoppingList(id) },
            )
        }
    }

    @Composable
    private fun Suggestion(text: String, onClick: () -> Unit) {
        // padding comes after clickable, so the padded area is part of the click target across the
        // full width.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = AppDimens.spacingS),
            style = Typography.bodyLarge,
        )
    }
}
