package screens

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.decoration.BaseItemDecoration
import app.navigation.screens.BaseViewModel
import app.singletons.bindViewModelVariable
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar

/**
 * Activity whose content is a data-binding layout with its view model set as the layout's
 * viewModel variable. A screen gives its layout, toolbar title and menu under whichever of the
 * names below it uses (the first non-zero counts), and its transition through one of the create
 * functions (none: the system's).
 */
abstract class ScreenActivity : AppCompatActivity() {

    abstract val viewModel: BaseViewModel

    open val layoutRes: Int get() = 0
    open val layoutResId: Int get() = 0
    open val layoutId: Int get() = 0

    open val titleResId: Int get() = 0
    open val titleId: Int get() = 0
    open val titleRes: Int get() = 0

    open val menuResId: Int get() = 0
    open val menuItemListener: Toolbar.OnMenuItemClickListener? get() = null

    open fun createStateHolder(): BaseItemDecoration? = null
    open fun createAdapter(): BaseItemDecoration? = null
    open fun createItemDecoration(): BaseItemDecoration? = null
    open fun createLayoutConfig(): BaseItemDecoration? = null
    open fun createHelper(): BaseItemDecoration? = null

    /** The screen's own binding; a screen overrides whichever of these it needs. */
    open fun bindData(binding: ViewDataBinding, viewModel: BaseViewModel) {}
    open fun bind(binding: ViewDataBinding, viewModel: BaseViewModel?) {}
    open fun onBind(viewDataBinding: ViewDataBinding, viewModel: BaseViewModel) {}
    open fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {}

    protected lateinit var binding: ViewDataBinding
        private set

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createStateHolder() ?: createAdapter() ?: createItemDecoration() ?: createLayoutConfig() ?: createHelper()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        binding = setBoundContent(listOf(layoutRes, layoutResId, layoutId).first { it != 0 })
        setUpToolbar(
            titleRes = listOf(titleResId, titleId, titleRes).firstOrNull { it != 0 } ?: 0,
            menuRes = menuResId,
            menuListener = menuItemListener,
        )
        val viewModel = viewModel
        binding.bindViewModelVariable(viewModel)
        bindData(binding, viewModel)
        bind(binding, viewModel)
        onBind(binding, viewModel)
        bindViewModel(binding, viewModel)
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
