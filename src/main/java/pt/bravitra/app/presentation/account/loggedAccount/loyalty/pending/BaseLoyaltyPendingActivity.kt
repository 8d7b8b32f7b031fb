package pt.bravitra.app.presentation.account.loggedAccount.loyalty.pending

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.navigation.screens.BaseViewModel
import app.singletons.setUpToolbar
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import screens.ScreenActivity

/**
 * Base of LoyaltyPendingActivity: the screen base under the names it uses, and the activity's
 * component, which makes its view model.
 */
abstract class BaseLoyaltyPendingActivity : ScreenActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract val headerImageRes: Int?
    abstract val titleRes: Int

    override val titleResId: Int get() = titleRes

    open fun showsNavigationIcon() = false

    open fun onBindingReady(binding: ViewDataBinding, viewModel: BaseViewModel) {}

    override fun onBind(viewDataBinding: ViewDataBinding, viewModel: BaseViewModel) = onBindingReady(viewDataBinding, viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpToolbar(titleRes = titleRes, backNavigation = showsNavigationIcon())
    }
}
