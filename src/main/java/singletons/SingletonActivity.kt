package singletons

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.decoration.BaseItemDecoration
import app.navigation.screens.BaseViewModel
import flow.AppFlow
import flow.EventFlow
import mvi.PurchaseEvent
import navigation.ScreenResult
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar

/**
 * Activity whose content is the data-binding layout [getLayoutId], of binding type [B], with its
 * view model [VM] set as the layout's viewModel variable. Each event of the view model (an event
 * or destination with its data) reaches the screen as a pair; one of the flows the screen lists
 * also reaches its flow handler. A result the view model hands back through [ScreenResult] becomes
 * the activity's result and closes it.
 */
abstract class SingletonActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    abstract val viewModel: VM

    abstract fun getLayoutId(): Int

    open fun getTitleRes(): Int = 0

    open fun getTitleResId(): Int = 0

    open fun isBackEnabled(): Boolean = false

    open fun getTransition(): BaseItemDecoration? = null

    open fun createDefaultState(): BaseItemDecoration? = null

    open fun createBindingFlow(): BaseItemDecoration? = null

    open fun getInitialFlowList(): List<PurchaseEvent> = emptyList()

    open fun onFlowReceived(flow: PurchaseEvent) {}

    open fun getInitialFlows(): List<AppFlow> = emptyList()

    open fun onFlowSelected(flow: AppFlow) {}

    /** Further flows the screen answers, like [getInitialFlows]. */
    open val eventFlows: List<EventFlow> get() = emptyList()

    /** Puts the focus on [field]. */
    fun focusField(field: View) {
        field.requestFocus()
    }

    /** The screen's own binding; a screen overrides whichever of these it needs. */
    open fun bindViewModel(binding: B, viewModel: VM) {}

    open fun bindBinding(binding: B, viewModel: VM) {}

    open fun bindContent(binding: ViewDataBinding, viewModel: BaseViewModel) {}

    open fun onPairReceived(pair: Pair<*, *>) {}

    open fun onResultPair(pair: Pair<*, *>) {}

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = getTransition() ?: createDefaultState() ?: createBindingFlow()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val binding = setBoundContent(getLayoutId()) as B
        setUpToolbar(
            titleRes = if (getTitleRes() != 0) getTitleRes() else getTitleResId(),
            backNavigation = isBackEnabled(),
        )
        val viewModel = viewModel
        binding.bindViewModelVariable(viewModel)
        bindViewModel(binding, viewModel)
        bindBinding(binding, viewModel)
        bindContent(binding, viewModel)
        collectEvents(viewModel) { pair ->
            (pair.first as? PurchaseEvent)?.takeIf { it in getInitialFlowList() }?.let { onFlowReceived(it) }
            (pair.first as? AppFlow)?.takeIf { it in getInitialFlows() || it in eventFlows }?.let { onFlowSelected(it) }
            onPairReceived(pair)
            onResultPair(pair)
        }
        ScreenResult.results.observe(this) { result ->
            if (result != null) {
                ScreenResult.consume()
                setResult(result.first, result.second)
                finish()
            }
        }
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
