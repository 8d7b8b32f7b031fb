package zu

import android.app.Activity
import onboardingresume.resumeOnboarding
import pt.bravitra.app.data.local.flows.OnboardingFlowData

/** Cards were found for the user: their resume. */
fun Activity.openResumeScreen(flowData: OnboardingFlowData) = resumeOnboarding(flowData)
