/*
 * Shows PIN recovery text and sends the user back through PinNavigator. Both binding overrides
 * call bindViewModel, which runs the base bindViewPager and then fills the title and description
 * from HTML. The Close event and the back press both navigate back and then finish this activity.
 */
package pt.bravitra.app.presentation.login.pin.recovery

import android.text.Html
import androidx.activity.viewModels
import ap.PinEvent
import fp.LoginPage
import fp.PinRecoverPage
import adapters.BaseAdapter
import pt.bravitra.app.R
import st.PinNavigator
import app.databinding.ActivityPinRecoverBinding

class PinRecoverActivity : BasePinRecoverActivity<ActivityPinRecoverBinding, PinRecoverViewModel, BaseAdapter>() {

   override fun getLayoutResId(): Int = R.layout.activity_pin_recover

   override fun createAdapter() = BaseAdapter()

   override val viewModel: PinRecoverViewModel by viewModels()

   /**
    * The super call reaches the base bindViewPager, not the override below, so there is no
    * recursion.
    */
   protected fun bindViewModel(binding: ActivityPinRecoverBinding, viewModel: PinRecoverViewModel) {
      super.bindViewPager(binding, viewModel)
      binding.apply {
         // FROM_HTML_MODE_LEGACY parses the tags into styled text and separates block elements
         // with blank lines.
         recoverDescription.text = Html.fromHtml(viewModel.getRecoverInfo().text, Html.FROM_HTML_MODE_LEGACY)
         recoverTitle.text = Html.fromHtml(getString(R.string.pin_recover_description), Html.FROM_HTML_MODE_LEGACY)
      }
   }

   override fun bindViews(binding: ActivityPinRecoverBinding, viewModel: PinRecoverViewModel) {
      bindViewModel(binding, viewModel)
   }

   override fun getPages(): List<LoginPage> = listOf(PinRecoverPage)

   override fun handleEvent(event: Pair<PinEvent, Any?>) {
      // Events other than Close are ignored.
      if (event.first == PinEvent.Close) {
         PinNavigator.navigateBack(this)
         finish()
      }
   }

   override fun bindViewPager(binding: ActivityPinRecoverBinding, viewModel: PinRecoverViewModel) {
      bindViewModel(binding, viewModel)
   }

   @Suppress("DEPRECATION")
   override fun onBackPressed() {
      PinNavigator.navigateBack(this)
      finish()
   }
}
