/*
 * Shows the status of a card that was just registered, using the pending layout and its view
 * model. The only extra read here is the message, which becomes the toolbar's subtitle.
 */
package pt.bravitra.app.presentation.home.loyaltycard.status

import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.navigation.screens.BaseViewModel
import loyalty.LoyaltyPendingViewModel
import pt.bravitra.app.R

/** The status of the card just registered: the card's number, or the text of a card that waits for approval. */
class CardRegistrationStatusActivity : CardRegistrationStatusBase() {

    override val viewModel: LoyaltyPendingViewModel by viewModels()

    override val layoutResId: Int get() = R.layout.activity_loyalty_pending

    override val titleResId: Int get() = R.string.loyalty_intro_toolbar_title

    /**
     * The layout's root must be a ViewGroup whose first child is a Toolbar, or the casts throw. A
     * missing message extra sets a null subtitle.
     */
    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        super.bindViewModel(binding, viewModel)
        ((binding.root as ViewGroup).getChildAt(0) as Toolbar).subtitle = intent.getStringExtra(EXTRA_MESSAGE)
    }

    companion object {
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        const val EXTRA_STATUS = "EXTRA_STATUS"
        const val EXTRA_ADD_BUTTON = "EXTRA_ADD_BUTTON"
    }
}
