package screens

import android.os.Bundle
import android.widget.TextView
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
 * Activity whose content is a data-binding layout with its view model set as the layout's
 * viewModel variable. The toolbar [getToolbarId] shows [getTitleRes]; the text view
 * [getTitleResId] shows [getHeaderResId]; the transition comes from [createAdapter] or else
 * [createScreenConfig] (none: the system's).
 */
abstract class BaseScreenActivity : AppCompatActivity() {

    abstract fun getViewModel(): BaseViewModel

    abstract fun getLayoutId(): Int

    open fun getToolbarId(): Int = 0

    open fun getTitleRes(): Int = 0

    open fun getTitleResId(): Int? = null

    open fun getHeaderResId(): Int = 0

    open fun hasBackNavigation(): Boolean = false

    open fun createAdapter(): BaseItemDecoration? = null

    open fun createScreenConfig(): BaseItemDecoration? = null

    /** The screen's own binding; a screen overrides whichever of these it needs. */
    open fun bindContent(binding: ViewDataBinding, viewModel: BaseViewModel) {}

    open fun bindBinding(binding: ViewDataBinding, viewModel: BaseViewModel) {}

    open fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {}

    private var transition: BaseItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        transition = createAdapter() ?: createScreenConfig()
        playStartTransition(transition)
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(getLayoutId())
        setUpToolbar(toolbarId = getToolbarId(), titleRes = getTitleRes(), backNavigation = hasBackNavigation())
        getTitleResId()?.let { id ->
            if (getHeaderResId() != 0) findViewById<TextView>(id)?.setText(getHeaderResId())
        }
        val viewModel = getViewModel()
        binding.bindViewModelVariable(viewModel)
        bindContent(binding, viewModel)
        bindBinding(binding, viewModel)
        bindViewModel(binding, viewModel)
    }

    override fun finish() {
        super.finish()
        playFinishTransition(transition)
    }
}
