package app.loyaltycard.resume

import android.text.Html
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.databinding.OnboardingResumeBinding
import app.di2.LayoutResources
import app.factory.ResumeViewModelFactory
import app.fragment2.BaseBindingFragment
import app.singletons.InteractionSource
import app.singletons.SectionSingletons
import app.singletons.ViewModelHolder
import app.ui.decor.InsetDividerDecoration
import app.ui.style
import app.navigation.screens.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Base for resume screens. Subclasses decide what each row action does through onResumeAction.
 */
abstract class CalvaVoBaseFragment : BaseBindingFragment() {

    abstract fun onResumeAction(actionType: ResumeAction)

    override val layoutResId: Int
        get() = LayoutResources.ONBOARDING_RESUME

    override val sections: List<InteractionSource>
        get() = listOf(
            SectionSingletons.header,
            SectionSingletons.Body,
            SectionSingletons.Footer,
        )

    override fun createViewModelFactory(): ResumeViewModelFactory {
        return ResumeViewModelFactory()
    }

    // Both bind entry points delegate to setupContent.
    override fun onBindBinding(binding: ViewDataBinding, viewModel: BaseViewModel) {
        @Suppress("UNCHECKED_CAST")
        setupContent(binding as OnboardingResumeBinding, viewModel as ResumeViewModel)
    }

    override fun bindViewModel(binding: ViewDataBinding, viewModel: ViewModelHolder) {
        @Suppress("UNCHECKED_CAST")
        setupContent(binding as OnboardingResumeBinding, viewModel as ResumeViewModel)
    }

    /**
     * The base binding runs first, before the list, the button style and the observers are set up
     * here.
     */
    protected open fun setupContent(
        binding: OnboardingResumeBinding,
        viewModel: ResumeViewModel,
    ) {
        super.bindViewModel(binding, viewModel)
        val adapter = ResumeInfoAdapter {
            onResumeAction(it)
        }
        // Dividers are inset 16 dp on the left and have no bottom inset.
        binding.recycler.addItemDecoration(
            InsetDividerDecoration(
                this,
                leftInsetDp = 16,
                bottomInsetDp = 0,
            ),
        )
        binding.recycler.adapter = adapter

        val actionButton = binding.submitMaterialButton
        style(this, actionButton)

        // The update runs in a lifecycleScope coroutine, so it is cancelled once the fragment's
        // lifecycle is destroyed.
        viewModel.rows.observe(this) {
            lifecycleScope.launch {
                adapter.updateItems(it)
            }
        }
        viewModel.htmlText.observe(this) {
            // Flag 0 is the legacy mode of Html.fromHtml, so block elements are separated by blank
            // lines.
            binding.summaryText.text = Html.fromHtml(
                it,
                0,
            )
        }
    }
}
