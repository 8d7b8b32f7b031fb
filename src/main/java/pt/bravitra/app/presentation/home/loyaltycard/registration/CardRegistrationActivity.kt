/*
 * Screen for typing a physical card's number. The layout, title and view model binding come from
 * the base class, and this class turns the view model's navigation events into either the resume
 * screen or an information dialog.
 */
package pt.bravitra.app.presentation.home.loyaltycard.registration

import android.content.Intent
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import app.navigation.screens.BaseViewModel
import app.singletons.collectEvents
import dialog.DialogUtils
import navigation.CardRegistrationResumeDestination
import navigation.ExistingOwnerDestination
import pt.bravitra.app.R
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.home.loyaltycard.resume.CardRegistrationResumeActivity

/**
 * Registering a physical card: the number typed is looked up, and its resume opens; a card whose
 * owner is already in the programme tells the user that the owner must approve the request.
 */
class CardRegistrationActivity : CardRegistrationBase() {

    override val viewModel: CardRegistrationViewModel by viewModels()

    override val layoutResId: Int get() = R.layout.activity_loyalty_card_insert

    override val titleResId: Int get() = R.string.register_card_title

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
        super.bindViewModel(binding, viewModel)
        // Each event's data is cast to OnboardingFlowData, which both branches read, and
        // destinations not listed below are ignored.
        collectEvents(viewModel) { (destination, data) ->
            val flowData = data as OnboardingFlowData
            when (destination) {
                // This activity is not finished, so backing out of the resume screen returns here.
                CardRegistrationResumeDestination -> startActivity(
                    Intent(this, CardRegistrationResumeActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", flowData),
                )
                // The dialog's text names the phone number held in the flow data, and the user
                // stays on this screen.
                ExistingOwnerDestination -> DialogUtils.show(
                    this,
                    getString(R.string.associate_card_guest_title),
                    getString(R.string.sign_in_up_card_associate_operation_description, flowData.phoneNumber),
                )
            }
        }
    }

    /**
     * The skip is tracked before the default back handling runs.
     */
    override fun onBackPressed() {
        viewModel.trackSkipClick()
        super.onBackPressed()
    }
}
