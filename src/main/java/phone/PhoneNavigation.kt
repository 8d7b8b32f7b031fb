package phone

import android.app.Activity
import du.Navigation
import login.LoginNavigator
import pt.bravitra.app.data.local.flows.LoginFlowData
import pt.bravitra.app.data.local.flows.PhoneFlowData

/** Verifies the user of this phone number: the older sign-in's PIN. */
fun openPhoneVerification(activity: Activity, flowData: PhoneFlowData) =
    Navigation.openNext(activity, LoginFlowData(flowData.phoneNumber, flowData.consents))

/** Validates the phone number: the older sign-in's phone screen. */
fun openPhoneValidation(activity: Activity, flowData: PhoneFlowData) =
    LoginNavigator.open(activity, LoginFlowData(flowData.phoneNumber, flowData.consents))
