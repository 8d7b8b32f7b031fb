/*
 * An e-mail form that ends when its view model emits EmailUpdated: the screen finishes with
 * RESULT_OK and the typed address under EXTRA_FOR_EMAIL. Any other event is ignored here.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.email

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.di2.LayoutResources
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import app.singletons.collectEvents
import flow.ElectronicInvoiceFlow

/** The one-field form that changes the e-invoice e-mail; the new address is this screen's result. */
class MelmeVikEditEmailActivity : EditMelmeVikEmailActivityBase() {

    private val viewModel: MelmeVikEditEmailViewModel by viewModels()

    override fun baseViewModel(): MelmeVikEditEmailViewModel = viewModel

    override fun getLayoutId(): Int = LayoutResources.ACTIVITY_EMAIL

    override fun getTitleResId(): Int = StringRes.melmeVikTitle

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        collectEvents(viewModel) { (event, email) ->
            if (event == ElectronicInvoiceFlow.EmailUpdated) {
                // The event data is the submitted text, which the cast to String relies on.
                setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_FOR_EMAIL", email as String))
                // Finishes right after setting the result, so the caller receives the address in
                // its result callback.
                finish()
            }
        }
    }
}
