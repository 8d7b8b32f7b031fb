/*
 * Debug screen that binds its layout to a model with no state of its own and turns its third
 * button into a link to the cache inspector.
 */
package presentation.debug

import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.databinding.DebugFragmentBinding
import app.di2.LayoutResources
import app.navigation.screens.BaseViewModel
import pt.bravitra.app.R
import pt.bravitra.app.presentation.debug.cache.CacheActivity

/** The debug options; the first opens the cache inspector. */
class DebugActivity : DebugActivityBase() {

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and is handed to the base class through getViewModel.
     */
    private val screenModel: DebugViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = screenModel

    override fun getLayoutId(): Int = LayoutResources.ACTIVITY_DEBUG

    override fun bindContent(binding: ViewDataBinding, viewModel: BaseViewModel) {
        // The cast throws unless the layout inflated from ACTIVITY_DEBUG yields a
        // DebugFragmentBinding.
        val screen = binding as DebugFragmentBinding
        screen.debugButton3.setText(R.string.debug_cache)
        screen.debugButton3.setOnClickListener { startActivity(Intent(this, CacheActivity::class.java)) }
    }
}
