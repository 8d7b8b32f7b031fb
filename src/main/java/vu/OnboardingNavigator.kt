package vu

import android.app.Activity
import onboardingstart.startOnboarding
import pt.bravitra.app.data.local.flows.OnboardingFlowData

/** Goes on to joining the programme, with the flow data so far. */
object OnboardingNavigator {
    fun navigate(activity: Activity, data: OnboardingFlowData) = startOnboarding(activity, data, isNationality = true)
}
