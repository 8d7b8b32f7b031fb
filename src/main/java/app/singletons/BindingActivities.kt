package app.singletons

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.BR
import app.decoration.BaseItemDecoration
import app.navigation.screens.BaseViewModel
import kotlinx.coroutines.launch

/*
 * What the data-binding activity bases share: the screen transition, the bound content, the toolbar
 * and the view model's events.
 */

/** Plays the opening animations of [transition]; with none, the system's own play. */
internal fun Activity.playStartTransition(transition: BaseItemDecoration?) {
    transition?.let { overridePendingTransition(it.startEnterAnimation(), it.startExitAnimation()) }
}

/** Plays the finishing animations of [transition]; call right after finish(). */
internal fun Activity.playFinishTransition(transition: BaseItemDecoration?) {
    transition?.let { overridePendingTransition(it.finishEnterAnimation(), it.finishExitAnimation()) }
}

/** Inflates [layoutId] as the content, its LiveData bindings following this activity's lifecycle. */
internal fun ComponentActivity.setBoundContent(layoutId: Int): ViewDataBinding =
    DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId).also { it.lifecycleOwner = this }

/** Sets [viewModel] as the layout's viewModel variable; a layout without one ignores it. */
internal fun ViewDataBinding.bindViewModelVariable(viewModel: BaseViewModel) {
    setVariable(BR.viewModel, viewModel)
}

/**
 * Sets up the toolbar with [toolbarId], or else the first toolbar of the content: its title, its
 * menu with the listener, and a back arrow that acts as the back button. A 0 id or title is left
 * unset; without a toolbar nothing happens.
 */
internal fun ComponentActivity.setUpToolbar(
    toolbarId: Int = 0,
    titleRes: Int = 0,
    menuRes: Int = 0,
    menuListener: Toolbar.OnMenuItemClickListener? = null,
    backNavigation: Boolean = false,
) {
    val toolbar = (if (toolbarId != 0) findViewById<View>(toolbarId) else null) as? Toolbar
        ?: findToolbar(window.decorView)
        ?: return
    if (titleRes != 0) toolbar.setTitle(titleRes)
    if (menuRes != 0) toolbar.inflateMenu(menuRes)
    menuListener?.let { toolbar.setOnMenuItemClickListener(it) }
    if (backNavigation) {
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}

private fun findToolbar(view: View): Toolbar? = when (view) {
    is Toolbar -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findToolbar(view.getChildAt(it)) }
    else -> null
}

/** Hands each event of [viewModel], in order, to [handler] while this owner is started. */
internal fun LifecycleOwner.collectEvents(viewModel: BaseViewModel, handler: (Pair<Any, Any?>) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.eventFlow.collect { handler(it) }
        }
    }
}
