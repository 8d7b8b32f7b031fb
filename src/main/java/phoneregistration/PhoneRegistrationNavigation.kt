package phoneregistration

import android.app.Activity
import cardlinkingflow.LoyaltyCardLinkingFlowActivityDelegate
import pt.bravitra.app.data.local.flows.PhoneFlowData

/** Registers the card of the user with this phone number: the card registration screen. */
fun openPhoneRegistration(activity: Activity, flowData: PhoneFlowData) =
    LoyaltyCardLinkingFlowActivityDelegate.openLoyaltyCardLinkingFlow(activity, flowData)
