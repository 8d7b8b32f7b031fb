package pt.bravitra.app.presentation.account.loggedAccount.settings.notifications

import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import adapters.BaseAdapter
import app.navigation.screens.BaseViewModel
import pt.bravitra.app.R
import dialogs.ConfirmDialog
import dialog.DialogHelper
import events.EventObserver
import consent.AppOptDialog
import consent.EmailOptDialog
import consent.MailingOptDialog
import consent.PartnerOptDialog
import consent.PhoneOptDialog
import consent.ProfileOptDialog
import consent.PushOptDialog
import consent.SmsOptDialog
import app.databinding.NotificationsBinding

class NotificationsActivity : BaseActivity() {

    /**
     * viewModels() scopes the view model to this activity, so unsavedChanges and the opt-in values
     * survive configuration changes.
     */
    private val viewModel: NotificationsViewModel by viewModels()

    /**
     * These resources are supplied to the base activity for the layout and the toolbar title.
     */
    override fun getLayoutId(): Int = R.layout.activity_notifications
    override fun getTitleResId(): Int = R.string.notifications_title
    override fun baseViewModel(): NotificationsViewModel = viewModel

    /**
     * Both casts assume the base class passes this screen's own binding and view model. Any other
     * type throws ClassCastException.
     */
    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        bindNotifications(binding as NotificationsBinding, viewModel as NotificationsViewModel)
    }

    override fun onBackPressed() {
        // A null value counts as no unsaved changes, so back goes straight through until
        // unsavedChanges has been set to true.
        val hasUnsaved = viewModel.unsavedChanges.value == true
        if (hasUnsaved) {
            showExitConfirmation()
        } else {
            super.onBackPressed()
        }
    }

    private fun showExitConfirmation() {
        val header = getString(R.string.unsaved_changes_title)
        val message = getString(R.string.unsaved_changes_message)
        DialogHelper.showConfirmDialog(
            header = header,
            message = message,
            positive = getString(R.string.unsaved_changes_positive),
            negative = getString(R.string.unsaved_changes_negative),
            callback = object : ConfirmDialog.ConfirmCallback {
                // Only the positive choice (isCancel false) leaves the screen. Cancelling keeps
                // the user here with their edits intact.
                override fun onResult(isCancel: Boolean) {
                    if (!isCancel) exitFromDialog()
                }
            }
        )
    }

    /**
     * super.onBackPressed() written inside the anonymous callback would refer to that object's own
     * superclass, so this method calls the activity's base version. It also skips the
     * unsaved-changes check, so confirming does not reopen the dialog.
     */
    private fun exitFromDialog() {
        super.onBackPressed()
    }

    /**
     * This screen uses a plain BaseAdapter with no item handling of its own.
     */
    override fun createAdapter(): BaseAdapter = BaseAdapter()

    protected fun bindNotifications(binding: NotificationsBinding, viewModel: NotificationsViewModel) {
        // The observer is tied to this activity as lifecycle owner, and each emitted event is
        // handled through EventObserver.
        DialogHelper.getDialogEvents().observe(this, EventObserver { event ->
            // A fresh confirmation sheet is built for every dialog event
            val emailOptSheet = lazy {
                BottomSheetDialog(this).apply {
                    // Inflating with a null root ignores the root element's layout params. The
                    // bottom sheet supplies its own container.
                    setContentView(
                        layoutInflater.inflate(R.layout.bottom_sheet_opt_confirmation, null)
                            .apply {
                                findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.email_opt_title)
                                findViewById<TextView>(R.id.tv_message)!!.text = getString(R.string.opt_default_message)

                                // The opt-in flag is written before currentSelections is read. Any
                                // selection state read there therefore already holds this choice,
                                // which is then handed to saveRequest.
                                findViewById<MaterialButton>(R.id.btn_confirm)!!.setOnClickListener {
                                    viewModel.mailingOptIn.value = true
                                    viewModel.saveRequest.value = viewModel.currentSelections
                                    dismiss()
                                }

                                // Cancel only writes false. No saveRequest is issued, so a
                                // declined opt-in is not sent for saving from this sheet.
                                findViewById<MaterialButton>(R.id.btn_cancel)!!.setOnClickListener {
                                    viewModel.mailingOptIn.value = false
                                    dismiss()
                                }
                            }
                    )
                    // The sheet cannot be dismissed by back or an outside tap. The user has to
                    // press confirm or cancel, so one of the two opt-in writes always runs before
                    // it closes.
                    setCancelable(false)
                }
            }

            val smsOptSheet = lazy {
                BottomSheetDialog(this).apply {
                    setContentView(
                        layoutInflater.inflate(R.layout.bottom_sheet_opt_confirmation, null)
                            .apply {
                                findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.sms_opt_title)
                                findViewById<TextView>(R.id.tv_message)!!.text = getString(R.string.opt_default_message)

                                findViewById<MaterialButton>(R.id.btn_confirm)!!.setOnClickListener {
                                    viewModel.profileOptIn.value = true
                                    viewModel.saveRequest.value = viewModel.currentSelections
                                    dismiss()
                                }

                                findViewById<MaterialButton>(R.id.btn_cancel)!!.setOnClickListener {
                                    viewModel.profileOptIn.value = false
                                    dismiss()
                                }
                            }
                    )
                    setCancelable(false)
                }
            }

            val phoneOptSheet = lazy {
                BottomSheetDialog(this).apply {
                    setContentView(
                        layoutInflater.inflate(R.layout.bottom_sheet_opt_confirmation, null)
                            .apply {
                                findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.opt_default_title)
                                findViewById<TextView>(R.id.tv_message)!!.text = getString(R.string.phone_opt_message)

                                findViewById<MaterialButton>(R.id.btn_confirm)!!.setOnClickListener {
                                    viewModel.appOptIn.value = true
                                    viewModel.saveRequest.value = viewModel.currentSelections
                                    dismiss()
                                }

                                findViewById<MaterialButton>(R.id.btn_cancel)!!.setOnClickListener {
                                    viewModel.appOptIn.value = false
                                    dismiss()
                                }
                            }
                    )
                    setCancelable(false)
                }
            }

            val pushOptSheet = lazy {
                BottomSheetDialog(this).apply {
                    setContentView(
                        layoutInflater.inflate(R.layout.bottom_sheet_opt_confirmation, null)
                            .apply {
                                findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.opt_default_title)
                                findViewById<TextView>(R.id.tv_message)!!.text = getString(R.string.push_opt_message)

                                findViewById<MaterialButton>(R.id.btn_confirm)!!.setOnClickListener {
                                    viewModel.partnerOptIn.value = true
                                    viewModel.saveRequest.value = viewModel.currentSelections
                                    dismiss()
                                }

                                findViewById<MaterialButton>(R.id.btn_cancel)!!.setOnClickListener {
                                    viewModel.partnerOptIn.value = false
                                    dismiss()
                                }
                            }
                    )
                    setCancelable(false)
                }
            }

            val mailingOptSheet = lazy {
                BottomSheetDialog(this).apply {
                    setContentView(
                        layoutInflater.inflate(R.layout.bottom_sheet_opt_confirmation, null)
                            .apply {
                                findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.opt_default_title)
                                findViewById<TextView>(R.id.tv_message)!!.text = getString(R.string.mailing_opt_message)

                                findViewById<MaterialButton>(R.id.btn_confirm)!!.setOnClickListener {
                                    viewModel.emailOptIn.value = true
                                    viewModel.saveRequest.value = viewModel.currentSelections
                                    dismiss()
                                }

                                findViewById<MaterialButton>(R.id.btn_cancel)!!.setOnClickListener {
                                    viewModel.emailOptIn.value = false
                                    dismiss()
                                }
                            }
                    )
                    setCancelable(false)
                }
            }

            val profileOptSheet = lazy {
                BottomSheetDialog(this).apply {
                    setContentView(
                        layoutInflater.inflate(R.layout.bottom_sheet_opt_confirmation, null)
                            .apply {
                                findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.profile_opt_title)
                                findViewById<TextView>(R.id.tv_message)!!.text = getString(R.string.opt_default_message)

                                findViewById<MaterialButton>(R.id.btn_confirm)!!.setOnClickListener {
                                    viewModel.smsOptIn.value = true
                                    viewModel.saveRequest.value = viewModel.currentSelections
                                    dismiss()
                                }

                                findViewById<MaterialButton>(R.id.btn_cancel)!!.setOnClickListener {
                                    viewModel.smsOptIn.value = false
                                    // This is the only cancel button that also calls
                                    // resetSmsState. The others just clear their flag and dismiss.
                                    viewModel.resetSmsState()
                                    dismiss()
                                }
                            }
                    )
                    setCancelable(false)
                }
            }

            val appOptSheet = lazy {
                BottomSheetDialog(this).apply {
                    setContentView(
                        layoutInflater.inflate(R.layout.bottom_sheet_opt_confirmation, null)
                            .apply {
                                findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.opt_default_title)
                                findViewById<TextView>(R.id.tv_message)!!.text = getString(R.string.app_opt_message)

                                findViewById<MaterialButton>(R.id.btn_confirm)!!.setOnClickListener {
                                    viewModel.phoneOptIn.value = true
                                    viewModel.saveRequest.value = viewModel.currentSelections
                                    dismiss()
                                }

                                findViewById<MaterialButton>(R.id.btn_cancel)!!.setOnClickListener {
                                    viewModel.phoneOptIn.value = false
                                    dismiss()
                                }
                            }
                    )
                    setCancelable(false)
                }
            }

            val partnerOptSheet = lazy {
                BottomSheetDialog(this).apply {
                    setContentView(
                        layoutInflater.inflate(R.layout.bottom_sheet_opt_confirmation, null)
                            .apply {
                                findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.partner_opt_title)
                                findViewById<TextView>(R.id.tv_message)!!.text = getString(R.string.opt_default_message)

                                findViewById<MaterialButton>(R.id.btn_confirm)!!.setOnClickListener {
                                    viewModel.pushOptIn.value = true
                                    viewModel.saveRequest.value = viewModel.currentSelections
                                    dismiss()
                                }

                                findViewById<MaterialButton>(R.id.btn_cancel)!!.setOnClickListener {
                                    viewModel.pushOptIn.value = false
                                    dismiss()
                                }
                            }
                    )
                    setCancelable(false)
                }
            }

            // event.first holds the dialog type that picks the sheet. Types not listed fall
            // through to Unit, and because the sheets are lazy, nothing is inflated for them.
            when (event.first) {
                is EmailOptDialog -> emailOptSheet.value.show()
                is SmsOptDialog -> smsOptSheet.value.show()
                is PhoneOptDialog -> phoneOptSheet.value.show()
                is PushOptDialog -> pushOptSheet.value.show()
                is MailingOptDialog -> mailingOptSheet.value.show()
                is ProfileOptDialog -> profileOptSheet.value.show()
                is AppOptDialog -> appOptSheet.value.show()
                is PartnerOptDialog -> partnerOptSheet.value.show()
                else -> Unit
            }
        })
    }
}
