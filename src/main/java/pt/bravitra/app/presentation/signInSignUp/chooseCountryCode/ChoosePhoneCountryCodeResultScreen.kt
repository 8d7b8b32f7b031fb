/*
 * Lets a screen receive a calling code chosen in the picker; by default, onCountryCodeSelected
 * only overwrites the implementer's chosenPhoneCountryCode.
 */
package pt.bravitra.app.presentation.signInSignUp.chooseCountryCode

import android.os.Parcelable
import cafe.adriel.voyager.core.screen.Screen
import pt.bravitra.app.data.remote.models.response.CallingPhoneCodes

interface ChoosePhoneCountryCodeResultScreen : Screen, Parcelable {
    var chosenPhoneCountryCode: CallingPhoneCodes

    fun onCountryCodeSelected(callingPhoneCodes: CallingPhoneCodes) {
        chosenPhoneCountryCode = callingPhoneCodes
    }
}
