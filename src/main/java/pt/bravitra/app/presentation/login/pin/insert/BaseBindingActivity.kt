package pt.bravitra.app.presentation.login.pin.insert

import adapters.FlowAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.navigation.screens.BaseViewModel
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.setBoundContent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dialogs.AlertDialogs
import events.PinEvent
import flow.FlowItem
import widgets.UiWidgets

/**
 * Base of the older PIN screen: its data-binding layout bound to its view model, which the
 * activity's component makes; the flow's steps in the screen's [FlowAdapter], moved to the step the
 * view model sends; the view model's other events handed to [handleEvent]; and the dialogs asked
 * for through [AlertDialogs] while it is open. The content loads as the screen opens.
 */
abstract class BaseBindingActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun getLayoutId(): Int

    abstract fun createAdapter(): FlowAdapter

    abstract fun getViewModel(): VM

    abstract fun getFlowItems(): List<FlowItem>

    abstract fun loadContent()

    abstract fun handleEvent(event: Pair<PinEvent, Any?>)

    /** Sets the view model as the layout's viewModel variable. */
    open fun bind(binding: B, viewModel: VM) = binding.bindViewModelVariable(viewModel)

    lateinit var adapter: FlowAdapter
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = createAdapter().apply { submitList(getFlowItems()) }
        val viewModel = getViewModel()
        @Suppress("UNCHECKED_CAST")
        bind(setBoundContent(getLayoutId()) as B, viewModel)
        collectEvents(viewModel) { (event, data) ->
            when (event) {
                is FlowItem -> adapter.show(event)
                is PinEvent -> handleEvent(event to data)
            }
        }
        AlertDialogs.requests.observe(this) { request ->
            request ?: return@observe
            AlertDialogs.shown()
            UiWidgets().showDialog(this, request.title, request.message, getString(android.R.string.ok), getString(android.R.string.cancel)) {
                request.listener.onResult(it)
            }
        }
        loadContent()
    }
}
