/*
 * Shows a loading screen, asks its view model to load the terms and turns each reported error into
 * a dialog that closes the screen. The base class supplies the layout and the view model through
 * the overrides here, then calls onBind. That call registers the error observer and only then
 * starts loading.
 */
package pt.bravitra.app.presentation.login.phone.terms

import android.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelLazy
import app.databinding.LoadingContainerBase
import app.decoration.BaseItemDecoration
import app.dimens.LargeDimens
import presentation.login.phone.terms.FetchTermsAndConditionsViewModel
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.R
import app.navigation.screens.BaseViewModel

class FetchTermsAndConditionsActivity() : FetchTermsAndConditionsActivityBase() {
    override val layoutId: Int
        get() = R.layout.loading_container

    override fun createLayoutConfig(): BaseItemDecoration {
        return LargeDimens()
    }

    /**
     * The casts assume the base class passes this layout's binding and this class's view model;
     * any other type throws ClassCastException.
     */
    override fun onBind(viewDataBinding: ViewDataBinding, viewModel: BaseViewModel) =
        bindViewModel(viewDataBinding as LoadingContainerBase, viewModel as FetchTermsAndConditionsViewModel)

    /**
     * Created on first access of viewModel and kept in the activity's ViewModelStore, so the same
     * instance survives configuration changes.
     */
    private val viewModelDelegate: Lazy<FetchTermsAndConditionsViewModel> = ViewModelLazy(
        FetchTermsAndConditionsViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    override val viewModel: FetchTermsAndConditionsViewModel
        get() = viewModelDelegate.value

    protected open fun bindViewModel(
        binding: LoadingContainerBase,
        viewModel: FetchTermsAndConditionsViewModel
    ) {
        viewModel.errorMessage.observe(this) { message ->
            intent.extras!!.run {
                if (getBoolean("EXTRA_FOR_BACKGROUND")) {
                    MainActivity.start(this@FetchTermsAndConditionsActivity)
                }
            }
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.error_title))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener { finish() }
                .show()
        }
        viewModel.loadTerms()
    }

    companion object {
        const val CONTENT_PADDING = 8
    }
}
