package flowl

import android.app.Activity
import android.content.Intent
import pt.bravitra.app.data.local.flows.LoginFlowData

/** Opens the onboarding's loyalty card step of the older sign-in, with the flow's data. */
object NavigatorL {
    fun open(activity: Activity, data: LoginFlowData) = activity.startActivity(
        Intent().setClassName(activity, "pt.bravitra.app.presentation.onboarding.loyaltycard.OnboardingCardTutorialActivity").putExtra("EXTRA_FOR_FLOW_DATA", data),
    )
}
