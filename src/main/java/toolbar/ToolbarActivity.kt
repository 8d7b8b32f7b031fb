package toolbar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.decoration.BaseItemDecoration
import app.di2.LayoutResources
import app.navigation.screens.FlowName
import app.singletons.BottomNavigationItem
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import vv.FlowInputViewModel

/**
 * A step of a flow on the one-field form (activity_phone) under a toolbar with a back arrow, bound
 * to [viewModel]; each result the view model gives reaches [handleFlowResult] with its data.
 * [getNavigationItems] names the app's sections the screen belongs to; the transition is
 * [createPresenter]'s.
 */
abstract class ToolbarActivity : AppCompatActivity() {

    abstract val viewModel: FlowInputViewModel

    abstract fun createPresenter(): BaseItemDecoration

    abstract fun getNavigationItems(): List<BottomNavigationItem>

    abstract fun handleFlowResult(pair: Pair<FlowName, Any>)

    private lateinit var presenter: BaseItemDecoration

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = createPresenter()
        playStartTransition(presenter)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(LayoutResources.ACTIVITY_PHONE)
        setUpToolbar(backNavigation = true)
        binding.bindViewModelVariable(viewModel)
        collectEvents(viewModel) { (flow, data) -> if (flow is FlowName && data != null) handleFlowResult(flow to data) }
    }

    override fun finish() {
        super.finish()
        playFinishTransition(presenter)
    }
}
