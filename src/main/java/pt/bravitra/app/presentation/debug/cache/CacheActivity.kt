/*
 * Debug screen that binds a spinner, two buttons and a title text to CacheViewModel through the
 * CacheBase overrides; bindContent casts its arguments, so other binding or view model types throw
 * ClassCastException. Spinner picks and button clicks each launch a coroutine on the view model,
 * and the title follows a LiveData.
 */
package pt.bravitra.app.presentation.debug.cache

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.navigation.screens.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SpinnerFormBinding
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.di2.LayoutResources

/**
 * Debug activity for inspecting and managing the cache.
 */
@AndroidEntryPoint
class CacheActivity : CacheBase() {
    override fun getLayoutId(): Int = LayoutResources.activity_cache

    override fun bindContent(
        binding: ViewDataBinding,
        viewModel: BaseViewModel,
    ) = bindViews(binding as SpinnerFormBinding, viewModel as CacheViewModel)

    /**
     * Created lazily by viewModels on first access, scoped to this activity and kept across
     * configuration changes.
     */
    private val cacheViewModel: CacheViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = cacheViewModel

    protected fun bindViews(
        binding: SpinnerFormBinding,
        viewModel: CacheViewModel,
    ) {
        binding.let {
            it.spinner.adapter = ArrayAdapter(baseContext, LayoutResources.spinner_item, viewModel.positions())
            it.spinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        // Each selection starts its own coroutine in lifecycleScope, which is
                        // cancelled when the activity is destroyed.
                        lifecycleScope.launch { viewModel.onPositionSelected(position) }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            it.cancelButton.setOnClickListener { view -> onRefreshClick(viewModel, view) }
            it.saveButton.setOnClickListener { view -> onClearClick(viewModel, view) }
            // With the activity as owner, title updates arrive only while it is at least started.
            viewModel.titleContent().observe(this@CacheActivity) { message -> it.titleText.setText(message) }
        }
    }

    /**
     * Click handler for the cancel button.
     * Triggers cache refresh.
     */
    private fun onRefreshClick(
        viewModel: CacheViewModel,
        view: View,
    ) {
        // A new SupervisorJob replaces lifecycleScope's job in the context, so this coroutine is
        // not cancelled with the activity; the clear handler below does the same.
        lifecycleScope.launch(SupervisorJob()) { viewModel.refreshCache() }
    }

    /**
     * Click handler for the save button.
     * Triggers cache clear.
     */
    private fun onClearClick(
        viewModel: CacheViewModel,
        view: View,
    ) {
        lifecycleScope.launch(SupervisorJob()) { viewModel.clearCache() }
    }
}
