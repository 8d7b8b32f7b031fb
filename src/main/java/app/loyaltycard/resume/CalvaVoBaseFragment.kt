/*
 * Base screen for a resume step: it shows a list of rows, an HTML subtitle and a submit button,
 * all driven by a ResumeViewModel. When bindViewModel is called, setupContent builds the row
 * adapter, whose buttons report ResumeAction values to onAction. It also routes view model events
 * to onFlowCompleted for flows listed by getInitialFlows, or to handleResult for Screen events.
 * Row and subtitle updates arrive through observers registered with this screen as owner.
 */
package app.loyaltycard.resume

import android.text.Html
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.databinding.VirtualCardToolbarBinding as OnboardingResumeBinding
import app.di2.LayoutResources
import app.dimens.MediumDimens
import app.singletons.BaseBindingActivity
import app.singletons.InteractionSource
import app.singletons.collectEvents
import app.ui.decor.InsetDividerDecoration
import app.navigation.screens.BaseViewModel
import app.navigation.screens.Screen
import pt.bravitra.app.data.local.flows.LoyaltyCardFlowData
import resumeactions.ResumeAction
import kotlinx.coroutines.launch

abstract class CalvaVoBaseFragment : BaseBindingActivity() {

    abstract fun onAction(actionType: ResumeAction)

    /** The flows this screen waits for; [onFlowCompleted] hears each that completes. */
    open fun getInitialFlows(): List<InteractionSource> = emptyList()

    open fun onFlowCompleted(flow: InteractionSource) {}

    abstract fun handleResult(pair: Pair<Screen, LoyaltyCardFlowData>)

    override val layoutResId: Int
        get() = LayoutResources.ONBOARDING_RESUME

    override fun createViewModel(): MediumDimens {
        return MediumDimens()
    }

    /**
     * The casts assume this screen's binding and a ResumeViewModel and fail with an exception on
     * anything else.
     */
    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        @Suppress("UNCHECKED_CAST")
        setupContent(binding as OnboardingResumeBinding, viewModel as ResumeViewModel)
    }

    protected open fun setupContent(
        binding: OnboardingResumeBinding,
        viewModel: ResumeViewModel,
    ) {
        // The inherited binding runs before the list, button and observers are wired.
        super.bindViewModel(binding, viewModel)
        val adapter = ResumeInfoAdapter {
            onAction(it)
        }
        binding.cardList.addItemDecoration(
            InsetDividerDecoration(
                this,
                leftInsetDp = 16,
                bottomSpacingDp = 0,
            ),
        )
        binding.cardList.adapter = adapter

        binding.submitButton.setOnClickListener(viewModel.actionClickListener)
        // The two checks are independent. A flow listed by getInitialFlows reaches
        // onFlowCompleted, and a Screen reaches handleResult with the event's data cast to
        // LoyaltyCardFlowData. Any other event is ignored.
        collectEvents(viewModel) { (event, data) ->
            if (event is InteractionSource && event in getInitialFlows()) onFlowCompleted(event)
            if (event is Screen) handleResult(event to data as LoyaltyCardFlowData)
        }

        viewModel.rows.observe(this) {
            lifecycleScope.launch {
                adapter.updateItems(it)
            }
        }
        viewModel.htmlText.observe(this) {
            binding.subtitleText.text = Html.fromHtml(
                it,
                0,
            )
        }
    }
}
