/*
 * Hosts an onboarding resume screen and hands its user actions and view-model events to
 * subclasses. onCreate inflates the resume layout and passes the binding and viewModel to
 * onBindBinding. That method casts both to their concrete types for onBindViewModel, which wires
 * everything up. There, each button becomes a handleAction call, the info row refreshes the
 * binding and title, and flow events go to handleNavigationPair. Hilt injection is connected by
 * hand through componentManager and the overridden view model factory.
 */
package pt.bravitra.app.presentation.onboarding.resume

import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.databinding.OnboardingResumeBinding
import app.di2.LayoutResources
import app.navigation.screens.BaseViewModel
import app.singletons.collectEvents
import app.singletons.setBoundContent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import events.IntroEvent
import progress.ProgressViewModel
import resumeactions.ResumeAction
import resumescreen.ResumeScreenViewModel

/**
 * A flow's resume screen (the resume row's layout): the row its view model shows, its invite and
 * edit buttons as [handleAction], and each flow event the view model sends with its data as
 * [handleNavigationPair]. The binding enters through [onBindBinding]; each entry leads to
 * [onBindViewModel], whose base binding is here.
 */
abstract class ResumeBaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    abstract val viewModel: ResumeScreenViewModel

    abstract fun handleNavigationPair(pair: Pair<IntroEvent, Any>)

    abstract fun handleAction(action: ResumeAction)

    /**
     * Built lazily, so the component manager exists only once generatedComponent is first called.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's activity factory, so view models with injected
     * constructors can be created for this activity.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setBoundContent must yield an OnboardingResumeBinding for this layout, or the cast in
        // onBindBinding throws.
        onBindBinding(setBoundContent(LayoutResources.ONBOARDING_RESUME_ROW), viewModel)
    }

    open fun onBindBinding(binding: ViewDataBinding, model: BaseViewModel) {
        onBindViewModel(binding as OnboardingResumeBinding, model as ResumeScreenViewModel)
    }

    open fun onBindBindingModel(binding: ViewDataBinding, o: ProgressViewModel) {
        onBindViewModel(binding as OnboardingResumeBinding, o as ResumeScreenViewModel)
    }

    open fun onBindViewModel(binding: OnboardingResumeBinding, model: ResumeScreenViewModel) {
        binding.primaryButton.setOnClickListener { handleAction(ResumeAction.INVITE) }
        binding.secondaryButton.setOnClickListener { handleAction(ResumeAction.EDIT) }
        // Observed with this activity as owner, so rows arrive only while it is started. The title
        // is parsed as HTML (flag 0 is the legacy mode), so its tags render as styled text.
        model.infoRow.observe(this) {
            binding.resumeInfoRow = it
            binding.titleText.text = Html.fromHtml(it.title, 0)
        }
        // Events without data, or whose event is not an IntroEvent, are dropped rather than
        // forwarded.
        collectEvents(model) { (event, data) ->
            if (event is IntroEvent && data != null) handleNavigationPair(event to data)
        }
    }
}
