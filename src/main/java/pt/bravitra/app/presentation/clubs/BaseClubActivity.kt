package pt.bravitra.app.presentation.clubs

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.navigation.screens.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pt.bravitra.app.R
import screens.ScreenActivity

/**
 * Base of the clubs screen: the screen base under the names it uses, its toolbar in the screen's
 * colour (the brand's, unless it says otherwise), and the activity's component, which makes its
 * view model.
 */
abstract class BaseClubActivity : ScreenActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    open val toolbarColorRes: Int get() = R.color.brand_primary

    open fun onBindingReady(binding: ViewDataBinding, viewModel: BaseViewModel) {}

    override fun onBind(viewDataBinding: ViewDataBinding, viewModel: BaseViewModel) = onBindingReady(viewDataBinding, viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar>(R.id.toolbar)?.setBackgroundResource(toolbarColorRes)
    }
}
