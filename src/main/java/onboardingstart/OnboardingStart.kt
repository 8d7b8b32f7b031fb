package onboardingstart

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.home.loyaltycard.registration.CardRegistrationActivity

/**
 * Starts joining the programme with a card the user already holds: the card registration screen,
 * with the flow data so far. National and international users take the same first step.
 */
fun startOnboarding(activity: Activity, onboardingFlowData: OnboardingFlowData, isNationality: Boolean) {
    activity.startActivity(
        Intent(activity, CardRegistrationActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", onboardingFlowData),
    )
}
