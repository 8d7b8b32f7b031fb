package sr

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di2.LayoutResources
import app.di2.StringRes
import app.singletons.bindViewModelVariable
import app.singletons.collectEvents
import app.singletons.setBoundContent
import app.singletons.setUpToolbar
import app.store.StoreViewModel
import app.ui.decoration.ToastHelper

/**
 * The birth date form: its field and save button bound to [getViewModel]; the screen closes with
 * RESULT_OK once the date is saved, and shows why when it is not.
 */
abstract class BaseBirthDateActivity : AppCompatActivity() {

    abstract fun getViewModel(): StoreViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setBoundContent(LayoutResources.ACTIVITY_BIRTHDATE)
        setUpToolbar(titleRes = StringRes.birthday, backNavigation = true)
        val viewModel = getViewModel()
        binding.bindViewModelVariable(viewModel)
        viewModel.error.observe(this) { message -> message?.let { ToastHelper(this).showOnMainThread(it) } }
        collectEvents(viewModel) { (event, _) ->
            if (event == StoreViewModel.Saved) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
