package tu

import androidx.appcompat.app.AppCompatActivity
import jalribex.openEmailSent
import pt.bravitra.app.data.local.flows.EditEmailFlowData
import pt.bravitra.app.data.local.flows.OnboardingFlowData

/** The user's e-mail is verified: the e-mail screen that shows it. */
fun openEmailVerifiedScreen(activity: AppCompatActivity, flowData: OnboardingFlowData) = activity.openEmailSent(EditEmailFlowData(flowData.email))
