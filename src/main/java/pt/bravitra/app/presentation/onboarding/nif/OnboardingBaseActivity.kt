package pt.bravitra.app.presentation.onboarding.nif

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.FormBinding
import app.di2.LayoutResources
import app.navigation.screens.BaseViewModel
import app.singletons.collectEvents
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import events.IntroEvent
import fp.OnboardingStep
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import pt.bravitra.app.data.local.flows.OnboardingFlowData

/**
 * The onboarding's tax-number step (activity_nif): the field holds the view model's input, the
 * button submits it, and what fails shows as the field's error. The view model loads first; each
 * onboarding event it sends with the flow data reaches [handleEvent].
 */
abstract class OnboardingBaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    abstract val viewModel: BaseViewModel

    /** The progress steps of the onboarding that the screen is part of. */
    abstract fun getOnboardingSteps(): List<OnboardingStep>

    abstract fun handleEvent(event: Pair<IntroEvent, OnboardingFlowData>)

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(LayoutResources.ACTIVITY_NIF) as FormBinding
        setUpToolbar(titleRes = R.string.nif_label, backNavigation = true)
        val viewModel = viewModel
        // The form's own bindings run first, so they leave the field and button as set here.
        binding.executePendingBindings()
        binding.inputField.setText(viewModel.inputState.value)
        binding.inputField.doAfterTextChanged { viewModel.inputState.value = it?.toString() }
        binding.submitButton.setOnClickListener {
            lifecycleScope.launch {
                try {
                    viewModel.showError("", false)
                    viewModel.runWithLoading(true) { viewModel.submitNif() }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    viewModel.handleError(e)
                }
            }
        }
        viewModel.error.observe(this) { (binding.inputField.parent.parent as? TextInputLayout)?.error = it }
        collectEvents(viewModel) { (event, data) ->
            if (event is IntroEvent && data is OnboardingFlowData) handleEvent(event to data)
        }
        if (savedInstanceState == null) viewModel.loadInitialData()
    }
}
