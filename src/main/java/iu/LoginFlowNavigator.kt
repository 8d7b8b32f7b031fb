package iu

import android.app.Activity
import pt.bravitra.app.data.local.flows.LoginFlowData
import pt.bravitra.app.data.remote.models.response.Consent
import pt.bravitra.app.presentation.main.MainActivity
import pt.bravitra.app.presentation.signInSignUp.inputPinCode.InputPinCodeScreen

/** Goes on to the sign-in with the phone number of [data]: its PIN step. */
object LoginFlowNavigator {
    fun navigate(activity: Activity, data: LoginFlowData) {
        activity.startActivity(MainActivity.createScreensIntent(activity, listOf(InputPinCodeScreen(data.phoneNumber, data.consents ?: Consent()))))
    }
}
