package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.decoration.BaseItemDecoration
import app.navigation.screens.BaseViewModel
import app.singletons.bindViewModelVariable
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar

/**
 * Activity whose content is the data-binding layout [getLayoutId] with [baseViewModel] set as the
 * layout's viewModel variable, its toolbar titled [getTitleResId], and the
 * transition of [createAdapter] (none: the system's).
 */
abstract class BaseActivity : AppCompatActivity() {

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
        val viewModel = baseViewModel()
        binding.bindViewModelVariable(viewModel)
        bindViewModel(binding, viewModel)
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
