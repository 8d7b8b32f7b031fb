package app.navigation.screens

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.decoration.BaseItemDecoration
import app.singletons.bindViewModelVariable
import app.singletons.playFinishTransition
import app.singletons.playStartTransition
import app.singletons.setBoundContent
import app.singletons.setUpToolbar

/**
 * Activity whose content is the data-binding layout [getLayoutId] bound to [getViewModel], with the
 * transition of [createViewModel] (none: the system's); while [isContentReady] is false its entering
 * transition waits.
 */
abstract class BaseScreenFragment : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): BaseViewModel

    open fun createViewModel(): BaseItemDecoration? = null

    /** The screen's own binding. */
    open fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {}

    open fun isContentReady() = true

    protected lateinit var binding: ViewDataBinding
        private set

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createViewModel()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        if (!isContentReady()) supportPostponeEnterTransition()
        binding = setBoundContent(getLayoutId())
        setUpToolbar(backNavigation = true)
        val viewModel = getViewModel()
        binding.bindViewModelVariable(viewModel)
        bindViewModel(binding, viewModel)
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
