package app.singletons

import androidx.databinding.ViewDataBinding
import app.navigation.screens.BaseViewModel
import app.navigation.screens.Screen
import base.BaseActivity

/**
 * A [BaseActivity] whose view model is [getViewModel], under a toolbar with a back arrow; each
 * destination the view model sends reaches [handleEvent] with its data. [getTabs] names the app's
 * sections the screen belongs to.
 */
abstract class BaseSingletonActivity : BaseActivity() {

    abstract fun getViewModel(): BaseViewModel

    abstract fun getTabs(): List<Tab>

    abstract fun handleEvent(pair: Pair<Screen, Any?>)

    override fun baseViewModel(): BaseViewModel = getViewModel()

    override fun showsBackArrow() = true

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        collectEvents(viewModel) { (destination, data) -> if (destination is Screen) handleEvent(destination to data) }
    }
}
