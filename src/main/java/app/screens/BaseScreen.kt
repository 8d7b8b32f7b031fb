/*
 * Base for screens sharing one layout. bindScreen binds through the parent class, then hides the
 * soft keyboard.
 */
package app.screens

import androidx.annotation.LayoutRes
import app.databinding.ActionButtonsBinding2
import app.dimens.MediumDimens
import app.di2.LayoutResources
import app.keyboard.KeyboardHelper
import app.singletons.BaseBindingActivity

abstract class BaseScreen : BaseBindingActivity() {
    @LayoutRes
    override fun getLayoutId() = LayoutResources.screenLayout

    override fun createViewModel(): MediumDimens {
        return MediumDimens()
    }

    /**
     * The keyboard is hidden after binding, on every call.
     */
    protected open fun bindScreen(binding: ActionButtonsBinding2, viewModel: ProductActionsViewModel) {
        super.bindViewModel(binding, viewModel)
        KeyboardHelper.hideKeyboard(this)
    }
}
