package app.singletons

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.decoration.BaseItemDecoration
import app.navigation.screens.BaseViewModel
import singletons.SingletonViewModel

/**
 * Activity whose content is a data-binding layout bound to its view model. The layout is
 * [layoutResId] when a screen gives one, else [getLayoutId]; [titleResId] titles its toolbar; the
 * transition comes from [createActionHandler] or else [createViewModel] (none: the system's).
 */
abstract class BaseBindingActivity : AppCompatActivity() {

    abstract val viewModel: BaseViewModel

    open fun getLayoutId(): Int = 0

    open val layoutResId: Int get() = 0

    open val titleResId: Int get() = 0

    open fun createViewModel(): BaseItemDecoration? = null

    open fun createActionHandler(): BaseItemDecoration? = null

    /** Binds the view model to the layout; a screen overriding it calls super or [setupBinding]. */
    open fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) = setupBinding(binding, viewModel)

    /** Sets the view model as the layout's viewModel variable. */
    open fun setupBinding(binding: ViewDataBinding, viewModel: BaseViewModel) = binding.bindViewModelVariable(viewModel)

    /** Takes the place of [bindViewModel] when the view model is a [SingletonViewModel]. */
    open fun bindSingletonViewModel(binding: ViewDataBinding, viewModel: SingletonViewModel) =
        bindViewModel(binding, viewModel)

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createActionHandler() ?: createViewModel()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(if (layoutResId != 0) layoutResId else getLayoutId())
        setUpToolbar(titleRes = titleResId)
        when (val model = viewModel) {
            is SingletonViewModel -> bindSingletonViewModel(binding, model)
            else -> bindViewModel(binding, model)
        }
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
