package cardlinkingflow

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.data.local.flows.PhoneFlowData
import pt.bravitra.app.presentation.home.loyaltycard.registration.CardRegistrationActivity

/** Starts linking the loyalty card of the user with this phone: the card registration screen. */
object LoyaltyCardLinkingFlowActivityDelegate {
    fun openLoyaltyCardLinkingFlow(activity: Activity, phoneFlowData: PhoneFlowData) {
        activity.startActivity(
            Intent(activity, CardRegistrationActivity::class.java)
                .putExtra("EXTRA_FOR_FLOW_DATA", OnboardingFlowData(phoneNumber = phoneFlowData.phoneNumber)),
        )
    }
}
