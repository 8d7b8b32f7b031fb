package su

import androidx.appcompat.app.AppCompatActivity
import app.email.edit.startEditEmail
import pt.bravitra.app.data.local.flows.OnboardingFlowData

/** The user's e-mail is missing or not valid: the e-mail edit screen, with what the flow holds. */
fun openEmailErrorScreen(activity: AppCompatActivity, flowData: OnboardingFlowData) = activity.startEditEmail(flowData.email)
