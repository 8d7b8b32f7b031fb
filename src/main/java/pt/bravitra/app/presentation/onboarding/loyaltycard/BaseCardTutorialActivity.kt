package pt.bravitra.app.presentation.onboarding.loyaltycard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.decoration.BaseItemDecoration
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import flow.FlowProgressStep
import flow.FlowViewModel
import pt.bravitra.app.data.local.flows.FlowData

/** A step the tutorial's view model completed, with the flow data the next screen opens with. */
typealias CancelDataPair = Pair<Any, Any?>

/**
 * A card tutorial of the onboarding (flow data [F]): the layout [layoutId] bound to [viewModel],
 * under a toolbar with a back arrow, in the progress [steps] of its flow. Each step the view model
 * completes reaches [onFlowSelected].
 */
abstract class BaseCardTutorialActivity<F : FlowData, VM : FlowViewModel> : AppCompatActivity(), GeneratedComponentManager<Any> {

    abstract val layoutId: Int

    abstract val viewModel: VM

    /** The screen transition (none: the system's). */
    open val managedLayouStates: BaseItemDecoration? get() = null

    /** The progress steps of the flow that the tutorial is part of. */
    abstract val steps: List<FlowProgressStep>

    abstract fun onFlowSelected(pair: CancelDataPair)

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = managedLayouStates
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(layoutId)
        setUpToolbar(backNavigation = true)
        bind(binding)
        collectEvents(viewModel, ::onFlowSelected)
    }

    /** Sets the view model as the layout's viewModel variable. */
    protected open fun bind(binding: ViewDataBinding) = binding.bindViewModelVariable(viewModel)

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
