/*
 * Runs the settings screen by turning navigation events into screen launches, web pages, an app
 * restart or a delete-account confirmation. The base activity calls bindViewModel, which casts the
 * binding and view model and subscribes observeEvents to AppEventBus.navigationEvents.
 * Destinations that need data read it from the event's second value. Two result launchers, created
 * when the activity is constructed, show a success message when the change-PIN or invoices flow
 * returns RESULT_OK.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings

import android.app.Activity
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.navigation.screens.BaseViewModel
import app.databinding.SettingsBinding
import app.account.pin.openChangePin
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import app.account.navigation.startDeleteAccount
import destinations.ChangePinDestination
import destinations.CommunicationPreferencesDestination
import destinations.DeleteAccountDestination
import destinations.ElectronicInvoiceStatusDestination
import destinations.HomeDestination
import destinations.InvoicesDestination
import destinations.OpeningHoursDestination
import destinations.RestartAppDestination
import destinations.TailoredForYouDestination
import destinations.TermUrlDestination
import destinations.TermsOfUseDestination
import app.dimens.LargeDimens
import events.EventObserver
import app.invoice.InvoiceNavigation.openInvoices
import messages.MessageDisplay
import eventbus.AppEventBus
import app.store.choose.startChooseStore
import pt.bravitra.app.data.local.flows.MelmeVikFlowData
import pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status.MelmeVikStatusLauncher
import pt.bravitra.app.presentation.account.loggedAccount.settings.termsOfUse.TermsOfUseActivity
import pt.bravitra.app.presentation.main.MainActivity
import app.di2.Drawables
import app.di2.IdResources
import app.di2.LayoutResources
import app.di2.StringRes
import app.navigation2.restartAppWithReset
import app.presentation.tailored.openTailoredForYou
import terms.TermUrl
import webview.openWebPage

class SettingsActivity : SettingsActivityBase() {

    private val settingsViewModel by viewModels<SettingsViewModel>()

    /**
     * This launcher is a property initializer, so it is registered before the activity starts, as
     * the Activity Result API requires. observeEvents passes it to openChangePin. On RESULT_OK it
     * shows settings_update_success; any other result shows nothing.
     */
    private val invoiceResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val message = getString(StringRes.settings_update_success)
                MessageDisplay.showMessage(message)
            }
        }

    /**
     * This launcher follows the same pattern, but it is passed to openInvoices and shows
     * modify_document_number_success on RESULT_OK.
     */
    private val documentResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val message = getString(StringRes.modify_document_number_success)
                MessageDisplay.showMessage(message)
            }
        }

    protected fun observeEvents(binding: SettingsBinding, viewModel: SettingsViewModel) {
        // The observer is tied to this activity's lifecycle, so it stops receiving events once the
        // activity is destroyed.
        AppEventBus.navigationEvents.observe(this, EventObserver {
            // This when is a statement with no else, so a destination not listed here is ignored.
            when (it.first) {
                HomeDestination -> MainActivity.navigateToHome(this)
                TailoredForYouDestination -> openTailoredForYou()
                OpeningHoursDestination -> {
                    startChooseStore()
                }

                InvoicesDestination -> openInvoices(
                    documentResultLauncher,
                    this
                )

                // The cast throws if the payload is null or of another type, so any event for this
                // destination must carry MelmeVikFlowData.
                ElectronicInvoiceStatusDestination -> MelmeVikStatusLauncher.launch(
                    this, it.second as MelmeVikFlowData
                )

                ChangePinDestination -> openChangePin(
                    invoiceResultLauncher,
                    this,
                )

                TermUrlDestination -> {
                    // The cast throws if the payload is not a TermUrl. The title and url from that
                    // payload are passed to openWebPage.
                    val termUrl = it.second as TermUrl
                    openWebPage(
                        this,
                        termUrl.title,
                        termUrl.url,
                        false
                    )
                }

                RestartAppDestination -> {
                    // Paused until the restart clears it, this screen would still take the
                    // splash's first event, so it stops watching first.
                    AppEventBus.navigationEvents.removeObservers(this)
                    restartAppWithReset()
                }

                TermsOfUseDestination -> TermsOfUseActivity.start(this)

                // Account deletion does not start here. It begins only when the confirmation
                // sheet's confirm button is tapped.
                DeleteAccountDestination -> showConfirmationSheet()

                CommunicationPreferencesDestination -> MainActivity.startCommunicationPreferences(this)
            }
        })
    }

    override fun getLayoutId(): Int = LayoutResources.activity_settings

    override fun getToolbarId(): Int = Drawables.toolbar_settings

    override fun getTitleRes(): Int = StringRes.settings_title

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        // The casts throw if the base activity passes a binding other than SettingsBinding or a
        // view model other than SettingsViewModel.
        observeEvents(binding as SettingsBinding, viewModel as SettingsViewModel)
    }

    override fun createScreenConfig() = LargeDimens()

    override fun getViewModel(): SettingsViewModel = settingsViewModel

    private fun showConfirmationSheet() {
        // A new sheet is built on every call
        val confirmationSheet by lazy {
            BottomSheetDialog(this).apply {
                // The layout is inflated with no parent because setContentView attaches it to the
                // dialog.
                val dialogView =
                    layoutInflater.inflate(LayoutResources.bottom_sheet_confirmation, null)
                setContentView(dialogView)

                val txtTitle = dialogView.findViewById<TextView>(IdResources.txt_title)
                val txtSubtitle = dialogView.findViewById<TextView>(IdResources.txt_subtitle)
                val btnStartAccount = dialogView.findViewById<MaterialButton>(IdResources.btn_start_account)
                val btnCancel = dialogView.findViewById<MaterialButton>(IdResources.btn_cancel)

                txtTitle.text = getString(StringRes.delete_account_title)
                txtSubtitle.text = getString(StringRes.delete_account_message)

                btnCancel.text = getString(StringRes.cancel)
                btnStartAccount.text = getString(StringRes.eliminate_account_button_text)

                btnStartAccount.setOnClickListener {
                    // The this@SettingsActivity qualifier makes startDeleteAccount run on the
                    // activity rather than on the dialog receiver of apply. The sheet is dismissed
                    // after the flow is started.
                    this@SettingsActivity.startDeleteAccount()
                    dismiss()
                }

                btnCancel.setOnClickListener {
                    dismiss()
                }

                // With cancelable set to false, back presses and outside taps are ignored, so the
                // sheet closes only through its two buttons.
                setCancelable(false)
            }
        }
        // The lazy value is first read here, so the sheet is built and shown in the same call.
        confirmationSheet.run { show() }
    }
}
