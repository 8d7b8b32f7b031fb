/*
 * Lets the user enter a PIN and routes the screen's events to login, PIN recovery or onboarding.
 * start puts an app link into the launching Intent, and bindContent later reads it back and hands
 * it to the view model. All three binding overrides call bindContent, which runs the base
 * bindViewModel, loads labels once the lifecycle is created, and applies the link. handleEvent
 * reacts to view model events by navigating, or by asking for confirmation before resetting the
 * PIN state and opening recovery.
 */
package pt.bravitra.app.presentation.login.pin.insertPinSimple

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import ap.PinEvent
import fp.InsertPinPage
import fp.LoginPage
import fp.PinRecoverPage
import fu.RecoverPinNavigator
import im.InsertPinSimpleAdapter
import iu.LoginFlowNavigator
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import ok.ConfirmationDialog
import ok.Dialogs
import pt.bravitra.app.data.local.flows.LoginFlowData
import pt.bravitra.app.data.local.flows.RecoverPinFlowData
import vu.OnboardingNavigator
import app.databinding.ActivityInsertPinSimpleBinding

class InsertPinSimpleActivity : BaseInsertPinActivity<ActivityInsertPinSimpleBinding, InsertPinSimpleViewModel, InsertPinSimpleAdapter>() {

   companion object {

      fun start(activity: ComponentActivity, appLink: String) {
         val intentToLaunch = Intent(activity, InsertPinSimpleActivity::class.java)
         // The key must match the one read in bindContent, or the link is silently dropped.
         intentToLaunch.putExtra("EXTRA_FOR_NAVIGATION_STACK", appLink)
         activity.startActivity(intentToLaunch)
      }

   }

   override fun initViewModel() {
      viewModel.setPinEnabled(true)
      viewModel.loadPinState()
   }

   override fun createAdapter() = InsertPinSimpleAdapter()

   override val viewModel: InsertPinSimpleViewModel by viewModels()

   protected fun bindContent(binding: ActivityInsertPinSimpleBinding, viewModel: InsertPinSimpleViewModel) {
      // The super call reaches the base implementation, not the override below, so this does not
      // loop back into bindContent.
      super.bindViewModel(binding, viewModel)
      // launchWhenCreated suspends until the lifecycle is at least CREATED before loading labels.
      lifecycleScope.launchWhenCreated {
         viewModel.loadLabels()
      }
      // With no extra, getStringExtra returns null and setAppLink is skipped.
      intent.getStringExtra("EXTRA_FOR_NAVIGATION_STACK")?.let {
         viewModel.setAppLink(it)
      }
   }

   override fun getContentLayoutResId(): Int = R.layout.activity_insert_pin_simple

   override fun bindViewModel(binding: ActivityInsertPinSimpleBinding, viewModel: InsertPinSimpleViewModel) {
      bindContent(binding, viewModel)
   }

   override fun bindViews(binding: ActivityInsertPinSimpleBinding, viewModel: InsertPinSimpleViewModel) {
      bindContent(binding, viewModel)
   }

   override fun getPages(): List<LoginPage> = listOf(InsertPinPage, PinRecoverPage)

   override fun handleEvent(event: Pair<PinEvent, Any?>) {
      // Only these three events are handled; any other PinEvent is ignored.
      when (event.first) {
         PinEvent.LoginFlow -> {
            // The payload is cast to the non-null LoginFlowData, so a null or differently typed
            // payload throws ClassCastException.
            LoginFlowNavigator.navigate(this, event.second as LoginFlowData)
         }
         PinEvent.ShowDialog -> {
            val title = getString(R.string.dialog_title)
            val message = getString(R.string.dialog_message)
            Dialogs.showDialog(this, title, message, listener = object : ConfirmationDialog.DialogListener {
               override fun onResult(value: Boolean) {
                  // On confirmation, reset the PIN state and continue to PIN recovery
                  if (value) {
                     // The steps run in lifecycleScope, so they are cancelled if the activity is
                     // destroyed before they finish.
                     lifecycleScope.launch {
                        viewModel.resetFlows()
                        viewModel.resetPin()
                        // getRecoverPinData is read only after both resets, and its first and
                        // second values become the recovery flow arguments.
                        RecoverPinNavigator.navigate(this@InsertPinSimpleActivity, RecoverPinFlowData(viewModel.getRecoverPinData().first, viewModel.getRecoverPinData().second))
                     }
                  }
               }
            })
         }
         PinEvent.OnboardingFlow -> {
            OnboardingNavigator.navigate(this, viewModel.onboardingFlowData)
         }
         else -> {}
      }
   }

   override fun bindViewPager(binding: ActivityInsertPinSimpleBinding, viewModel: InsertPinSimpleViewModel) {
      bindContent(binding, viewModel)
   }
}
