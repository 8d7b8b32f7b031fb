/*
 * Runs the PIN entry screen and turns view-model events into navigation. Setup reads an intent
 * flag into the view model, and content loading raises the loading state before asking for data.
 * Each event arrives as a pair of a type and an optional payload, and is routed to the matching
 * navigator or to the exit dialog. Confirming exit clears and submits the PIN, then opens PIN
 * recovery.
 */
package pt.bravitra.app.presentation.login.pin.insert

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import events.CloseFlow
import events.OpenFlowJ
import events.OpenFlowL
import events.OpenFlowN
import events.OpenFlowV
import events.OpenLoginFlow
import events.PinEvent
import events.ShowExitConfirm
import flow.CreatePinFlowItem
import flow.FlowItem
import flow.InsertFlowItem
import adapters.FlowAdapter
import login.LoginNavigator
import closing.NavigatorClose
import pt.bravitra.app.R
import dialogs.AlertDialogs
import dialogs.ConfirmDialog
import recoverpin.RecoverPinNavigator
import flowj.NavigatorJ
import flowl.NavigatorL
import flown.NavigatorN
import flowv.NavigatorV
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.flows.LoginFlowData
import pt.bravitra.app.data.local.flows.RecoverPinFlowData
import app.databinding.ActivityInsertPinBinding

class InsertPinActivity : BaseBindingActivity<ActivityInsertPinBinding, InsertPinViewModel>() {

    /**
     * Scoped to this activity by viewModels(), so getViewModel and every handler share one
     * instance.
     */
    private val insertPinViewModel: InsertPinViewModel by viewModels()

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_insert_pin

    override fun bind(binding: ActivityInsertPinBinding, viewModel: InsertPinViewModel) {
        super.bind(binding, viewModel)
        // A missing extra reads as false, and false is never forwarded, so result mode only ever
        // moves to true here.
        val forResult = intent.getBooleanExtra("EXTRA_FOR_RESULT", false)
        if (forResult) viewModel.setResultMode(true)
    }

    override fun createAdapter() = FlowAdapter()
    override fun getViewModel() = insertPinViewModel

    /**
     * The adapter is offered exactly these two items, in this order.
     */
    override fun getFlowItems(): List<FlowItem> = listOf(
        InsertFlowItem,
        CreatePinFlowItem
    )

    override fun loadContent() {
        // Loading is flagged before the request so the screen shows progress while the data
        // arrives.
        insertPinViewModel.setLoading(true)
        insertPinViewModel.loadData()
    }

    override fun handleEvent(event: Pair<PinEvent, Any?>) {
        when (event.first) {
            // Only this branch reads the payload: null passes through, but a payload of any other
            // type throws ClassCastException.
            OpenLoginFlow -> LoginNavigator.open(this, event.second as LoginFlowData?)
            ShowExitConfirm -> showExitConfirm()
            // These four flows ignore the payload and always take login data from the view model.
            OpenFlowL -> NavigatorL.open(this, (insertPinViewModel.getLoginFlowData()))
            OpenFlowJ -> NavigatorJ.open(this, (insertPinViewModel.getLoginFlowData()))
            OpenFlowV -> NavigatorV.open(this, (insertPinViewModel.getLoginFlowData()))
            OpenFlowN -> NavigatorN.open(this, (insertPinViewModel.getLoginFlowData()))
            CloseFlow -> NavigatorClose.close(this)
            else -> Unit
        }
    }

    private fun showExitConfirm() {
        AlertDialogs.showDialog(
            title = getString(R.string.insert_pin_exit_title),
            message = getString(R.string.insert_pin_exit_message),
            listener = object : ConfirmDialog.Callback {
                override fun onResult(confirmed: Boolean) {
                    // On confirmation, reset the PIN state and continue to PIN recovery
                    if (confirmed) lifecycleScope.launch {
                        // Runs in lifecycleScope, so the work is cancelled if the activity is
                        // destroyed first; the PIN is cleared before it is submitted.
                        insertPinViewModel.clearPin()
                        insertPinViewModel.submitPin()
                        RecoverPinNavigator.open(
                            this@InsertPinActivity,
                            RecoverPinFlowData(
                                insertPinViewModel.getRecoverPinData().first,
                                insertPinViewModel.getRecoverPinData().second
                            )
                        )
                    }
                }
            }
        )
    }
}
