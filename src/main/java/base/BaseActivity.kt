package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.decoration.BaseItemDecoration
import app.navigation.screens.BaseViewModel
import app.singletons.bindViewModelVariable
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import dialogs.ConfirmDialog
import dialog.DialogHelper

/**
 * Activity whose content is the data-binding layout [getLayoutId] with [baseViewModel] set as the
 * layout's viewModel variable, its toolbar titled [getTitleResId], and the
 * transition of [createAdapter] (none: the system's). It shows the confirmations asked of
 * [DialogHelper]. Its view models come from the app's component.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    abstract fun baseViewModel(): BaseViewModel

    abstract fun getLayoutId(): Int

    open fun getTitleResId(): Int = 0

    open fun createAdapter(): BaseItemDecoration? = null

    /** Whether the toolbar shows a back arrow that acts as the back button. */
    protected open fun showsBackArrow(): Boolean = false

    /** The screen's own binding. */
    open fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {}

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createAdapter()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(getLayoutId())
        setUpToolbar(titleRes = getTitleResId(), backNavigation = showsBackArrow())
        DialogHelper.getDialogEvents().observe(this) { event ->
            (event.payload().first as? ConfirmDialog)?.takeIf { event.content != null }?.show(this)
        }
        val viewModel = baseViewModel()
        binding.bindViewModelVariable(viewModel)
        bindViewModel(binding, viewModel)
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
