package pt.bravitra.app.presentation.common.loyaltycard.virtualcard

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.decoration.BaseItemDecoration
import app.navigation.screens.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import events.NavigationDestination
import pageitems.PageItem
import pageitems.ToolbarPageItem
import singletons.SingletonActivity

/**
 * Base of the virtual card screens: the binding screen base under the names they use, a back arrow
 * when the screen has a toolbar, the destinations its view model sends, and the activity's
 * component, which makes its view model.
 */
abstract class VirtualCardPreferencesBaseActivity<B : ViewDataBinding, VM : BaseViewModel> :
    SingletonActivity<B, VM>(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun createAdapter(): BaseItemDecoration

    abstract fun getPageItems(): List<PageItem>

    open fun onNavigationEvent(pair: Pair<NavigationDestination, Any?>) {}

    open fun onBindBinding(binding: B, viewModel: VM) {}

    override fun getTransition() = createAdapter()

    override fun isBackEnabled() = ToolbarPageItem in getPageItems()

    override fun bindBinding(binding: B, viewModel: VM) = onBindBinding(binding, viewModel)

    override fun onPairReceived(pair: Pair<*, *>) {
        (pair.first as? NavigationDestination)?.let { onNavigationEvent(it to pair.second) }
    }
}

abstract class VirtualCardBaseActivity<VM : BaseViewModel> : VirtualCardPreferencesBaseActivity<ViewDataBinding, VM>()
