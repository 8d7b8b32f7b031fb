package app.nif2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di2.LayoutResources
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import events.NavigationDestination
import pt.bravitra.app.R

/**
 * The tax number form (activity_nif) bound to [getViewModel]: it closes with RESULT_OK once the
 * number is kept, and hands every destination the view model sends to [handleEvent].
 */
abstract class BaseNifFragment : AppCompatActivity() {

    abstract fun getViewModel(): NifViewModel

    abstract fun handleEvent(pair: Pair<NavigationDestination, Any?>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(LayoutResources.ACTIVITY_NIF)
        setUpToolbar(titleRes = R.string.nif_label, backNavigation = true)
        val viewModel = getViewModel()
        binding.bindViewModelVariable(viewModel)
        collectEvents(viewModel) { (event, data) ->
            when (event) {
                NifViewModel.Saved -> {
                    setResult(RESULT_OK)
                    finish()
                }
                is NavigationDestination -> handleEvent(event to data)
            }
        }
    }
}
