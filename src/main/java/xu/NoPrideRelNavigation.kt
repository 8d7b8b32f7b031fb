package xu

import android.app.Activity
import onboardingstart.startOnboarding
import pt.bravitra.app.data.local.flows.OnboardingFlowData

/** No card was found for the user: joining the programme with a card, from its registration. */
fun openNoPrideRelScreen(activity: Activity, flowData: OnboardingFlowData) = startOnboarding(activity, flowData, true)
