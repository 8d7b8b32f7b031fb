package footer

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.databinding.InterpolatedBinding
import kotlinx.coroutines.launch
import pt.bravitra.app.presentation.takeaway.products.openProducts

/**
 * The take-away tab's footer: opens the menu for the chosen date and hour; without them the tab's
 * view model has already put its message in the footer.
 */
fun InterpolatedBinding.handleFooterClick(activity: AppCompatActivity, owner: LifecycleOwner) {
    val animation = animation ?: return
    owner.lifecycleScope.launch {
        animation.buildFlowData()?.let { openProducts(activity, it) }
    }
}
