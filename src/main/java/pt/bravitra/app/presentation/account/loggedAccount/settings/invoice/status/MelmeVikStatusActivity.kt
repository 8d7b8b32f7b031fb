/*
 * Shows an electronic invoice status list whose rows come from the view model's items LiveData
 * through a ResumeInfoAdapter. The EDIT row action opens the e-mail edit screen, and an OK result
 * from it passes the new e-mail to the view model's updateEmail. Both bindContent and
 * bindViewModel route into setupBinding. The EmailUpdated flow marks this screen's result as OK,
 * and pressing back emits ElectronicInvoiceFlow before the activity closes.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.invoice.status

import android.app.Activity
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.databinding.ElectronicInvoiceStatusBinding
import app.ui.decor.InsetDividerDecoration
import flow.AppFlow
import flow.ElectronicInvoiceFlow
import flow.FlowViewModel
import app.presentation.invoice.openEditEmail
import kotlinx.coroutines.launch
import app.di2.LayoutResources
import app.di2.StringRes
import resumeactions.ResumeAction
import app.loyaltycard.resume.ResumeInfoAdapter
import adapters.BaseAdapter
import app.navigation.screens.BaseViewModel

@Suppress("DEPRECATION")
class MelmeVikStatusActivity : MelmeVikStatusActivityBase() {
    override fun getLayoutId() = LayoutResources.activity_electronic_invoice_status
    override fun getTitleResId() = StringRes.electronic_invoice_status_title

    private val viewModelDelegate = viewModels<MelmeVikStatusViewModel>()

    override val viewModel: MelmeVikStatusViewModel
        get() = viewModelDelegate.value

    // Receives the e-mail entered on the edit screen
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // If the extras or the key are missing, the callback returns without calling
            // updateEmail, so a bare OK result changes nothing.
            val email = it.data?.extras?.getString("EXTRA_FOR_EMAIL") ?: return@registerForActivityResult

            viewModel.updateEmail(email)
        }
    }

    protected fun setupBinding(
        binding: ElectronicInvoiceStatusBinding,
        viewModel: MelmeVikStatusViewModel
    ) {
        // Calls the base class version, not this class's override, which would call setupBinding
        // again.
        super.bindViewModel(binding, viewModel)

        val adapter = ResumeInfoAdapter { action ->
            when (action) {
                ResumeAction.EDIT -> {
                    // Passes the launcher so the edit screen's result comes back to
                    // resultLauncher, along with the e-mail currently held in the flow data.
                    openEditEmail(resultLauncher, this, viewModel.getFlowData().email)
                }

                else -> {
                    // no-op
                }
            }
        }

        binding.recyclerView.addItemDecoration(InsetDividerDecoration(this, 16))
        binding.recyclerView.setAdapter(adapter)

        viewModel.getItems().observe(this) {
            // Each emission replaces the adapter's items inside a coroutine bound to this
            // activity's lifecycle.
            lifecycleScope.launch {
                adapter.updateItems(it)
            }
        }
    }

    override fun createBindingFlow(): BaseAdapter {
        return BaseAdapter()
    }

    override fun bindContent(binding: ViewDataBinding, viewModel: BaseViewModel) {
        setupBinding(binding as ElectronicInvoiceStatusBinding, viewModel as MelmeVikStatusViewModel)
    }

    override fun onBackPressed() {
        // Emitted before super so it is sent while the activity is still alive.
        viewModel.emitFlow(ElectronicInvoiceFlow)

        super.onBackPressed()
    }

    override fun getInitialFlows() = listOf(ElectronicInvoiceFlow, ElectronicInvoiceFlow.EmailUpdated)

    override fun onFlowSelected(flow: AppFlow) {
        if (flow == ElectronicInvoiceFlow.EmailUpdated) {
            // Only records the result for the caller; the activity is not finished here.
            setResult(Activity.RESULT_OK)
        }
    }

    override fun onPairReceived(pair: Pair<*, *>) {
        // no-op
    }

    override fun bindViewModel(binding: ViewDataBinding, viewModel: FlowViewModel) {
        setupBinding(binding as ElectronicInvoiceStatusBinding, viewModel as MelmeVikStatusViewModel)
    }
}
