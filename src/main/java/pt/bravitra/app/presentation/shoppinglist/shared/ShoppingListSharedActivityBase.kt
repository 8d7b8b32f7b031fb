package pt.bravitra.app.presentation.shoppinglist.shared

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.decoration.BaseItemDecoration
import app.navigation.screens.BaseViewModel
import app.singletons.bindViewModelVariable
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the shared-list screens, in the manner of Hilt's generated activity bases: its view
 * models come from the app's component. The content is the data-binding layout [getLayoutId] with
 * the view model as its viewModel variable, under a toolbar titled [getTitleResId] with the menu
 * [getMenuId]; the transition is [createToolbarConfig]'s.
 */
abstract class ShoppingListSharedActivityBase : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun getViewModel(): BaseViewModel

    abstract fun getLayoutId(): Int

    open fun getTitleResId(): Int = 0

    open fun getMenuId(): Int = 0

    open fun getMenuItemListener(): Toolbar.OnMenuItemClickListener? = null

    open fun bindViewAndViewModel(binding: ViewDataBinding?, viewModel: BaseViewModel) {}

    open fun createToolbarConfig(): BaseItemDecoration? = null

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createToolbarConfig()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(getLayoutId())
        setUpToolbar(titleRes = getTitleResId(), menuRes = getMenuId(), menuListener = getMenuItemListener(), backNavigation = true)
        val viewModel = getViewModel()
        binding.bindViewModelVariable(viewModel)
        bindViewAndViewModel(binding, viewModel)
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
