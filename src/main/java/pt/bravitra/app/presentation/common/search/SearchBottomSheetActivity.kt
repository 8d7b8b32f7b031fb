/*
 * Builds the filter sheet's content in code once the shared search model has loaded the filters. A
 * radio group holds the sort and a checkbox row stands for each brand, and both are added under
 * the inflated root. The choices live in local copies until the apply button hands them to the
 * model and closes the sheet. The model belongs to the activity, so the sheet reads and writes the
 * same filters as the search screen.
 */
package pt.bravitra.app.presentation.common.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.BrandItemBinding
import app.di2.LayoutResources
import app.session.FilterResult
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import pt.bravitra.app.presentation.common.search.models.FilterData

/**
 * The sheet of filters of a product search: the catalogue's sort criteria, one to pick, and the
 * brands of the results, any to keep. Applying them searches again; filters that cannot be had
 * close the sheet.
 */
class SearchBottomSheetActivity : SearchBottomSheetBase() {

    private val viewModel: SearchProductsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is used only for its root; the filter views are added to it later by
        // showFilters, after the returned view is already in place.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutResources.BOTTOMSHEET_FOR_FILTERS, container, false)
        val root = binding.root as LinearLayout
        // The coroutine runs in the view's lifecycle scope, so it ends with the view and never
        // adds rows to a destroyed sheet.
        viewLifecycleOwner.lifecycleScope.launch {
            // An ErrorResult comes from a failed fetch of the sort criteria and closes the sheet
            // with nothing shown.
            when (val result = viewModel.loadFilters()) {
                is FilterResult.SuccessResult -> showFilters(inflater, root, result.data)
                is FilterResult.ErrorResult -> dismiss()
            }
        }
        return root
    }

    private fun showFilters(inflater: LayoutInflater, root: LinearLayout, data: FilterData) {
        // The radio buttons and checkboxes change only these copies, so closing the sheet without
        // applying leaves the model's filters as they were.
        var selectedSort = data.selectedSort
        val brands = data.brands.toMutableList()
        root.addView(title(R.string.search_filters_sort))
        root.addView(RadioGroup(requireContext()).apply {
            data.sortCriteria.forEach { criteria ->
                addView(RadioButton(context).apply {
                    text = criteria.displayName
                    // The criterion whose name matches the current sort starts checked; when
                    // selectedSort is null, none is.
                    isChecked = criteria.name == data.selectedSort
                    // Checking one button also fires the listener of the one turned off, with
                    // checked false; only the one turned on sets the choice.
                    setOnCheckedChangeListener { _, checked -> if (checked) selectedSort = criteria.name }
                })
            }
        })
        root.addView(title(R.string.search_filters_brands))
        brands.forEachIndexed { index, brand ->
            BrandItemBinding.inflate(inflater, root, true).apply {
                setBrand(brand)
                executePendingBindings()
                // Each row writes back by its index, which stays valid because the list is never
                // resized. The copy keeps the brand's response and changes only isSelected.
                checkBox.setOnCheckedChangeListener { _, checked -> brands[index] = brands[index].copy(isSelected = checked) }
            }
        }
        root.addView(MaterialButton(requireContext()).apply {
            setText(R.string.search_filters_apply)
            setOnClickListener {
                // The model gets the whole FilterData with the new sort and brand flags;
                // applyFilters stores it and runs the search again before the sheet closes.
                viewModel.applyFilters(data.copy(selectedSort = selectedSort, brands = brands))
                dismiss()
            }
        })
    }

    private fun title(text: Int) = TextView(requireContext()).apply {
        setText(text)
        setPadding(PADDING, PADDING, PADDING, 0)
    }

    companion object {
        const val TAG = "SearchBottomSheet"
        /**
         * A padding in pixels, given as is to setPadding for the section titles.
         */
        private const val PADDING = 32
    }
}
