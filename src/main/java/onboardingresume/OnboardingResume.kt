package onboardingresume

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.OnboardingFlowData
import pt.bravitra.app.presentation.home.loyaltycard.resume.AvailableCardsResumeActivity

/** Resumes joining the programme with the cards found for the user: the available cards screen. */
fun Activity.resumeOnboarding(onboardingFlowData: OnboardingFlowData) {
    startActivity(Intent(this, AvailableCardsResumeActivity::class.java).putExtra("EXTRA_FOR_FLOW_DATA", onboardingFlowData))
}
