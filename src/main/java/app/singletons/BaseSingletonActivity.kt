package app.singletons

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.decoration.BaseItemDecoration
import app.navigation.screens.BaseViewModel
import app.navigation.screens.Screen

/**
 * Activity whose content is the data-binding layout [getLayoutId] with [getViewModel] set as the
 * layout's viewModel variable, under a toolbar with a back arrow; each destination the view model
 * sends reaches [handleEvent] with its data. [getTabs] names the app's sections the screen belongs
 * to; the transition is [createAdapter]'s (none: the system's).
 */
abstract class BaseSingletonActivity : AppCompatActivity() {

    abstract fun getViewModel(): BaseViewModel

    abstract fun getLayoutId(): Int

    abstract fun getTabs(): List<Tab>

    abstract fun handleEvent(pair: Pair<Screen, Any?>)

    open fun createAdapter(): BaseItemDecoration? = null

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createAdapter()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(getLayoutId())
        setUpToolbar(backNavigation = true)
        val viewModel = getViewModel()
        binding.bindViewModelVariable(viewModel)
        collectEvents(viewModel) { (destination, data) -> if (destination is Screen) handleEvent(destination to data) }
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
