package pt.bravitra.app.presentation.login.phone.update

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.AuthRepository
import app.session.UserProfileRepository
import auth.AuthViewModel
import auth.NavigationAction
import core.result.Result
import events.UpdatePhoneEvents
import inputform.InputFormViewModel
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import pt.bravitra.app.data.local.flows.PhoneFlowData
import pt.bravitra.app.data.local.flows.UpdatePhoneFlowData
import resources.ResourcesProvider

/** Starts changing the signed-in user's phone number: once their profile is read, its number is sent on. */
class UpdatePhoneViewModel(
    stateHandle: SavedStateHandle,
    userProfileRepository: UserProfileRepository,
) : BaseViewModel(stateHandle) {

    init {
        viewModelScope.launch {
            when (val user = runWithLoading(true) { userProfileRepository.getUserProfileSuspend() }) {
                is Result.Success -> user.value?.let { sendEvent(UpdatePhoneEvents.NEXT, PhoneFlowData(it.phoneNumber)) }
                is Result.Failure -> handleError(user.exception)
            }
        }
    }
}

/**
 * The one-field form of a phone number: [phoneInput] is the number typed, [subtitle] the text
 * under the title, and both buttons send it through [submitPhone]; [flowData] is what the flow
 * carries.
 */
abstract class BaseCreatePhoneViewModel(stateHandle: SavedStateHandle) : InputFormViewModel(stateHandle) {

    val subtitle: MutableLiveData<String> get() = infoText

    val phoneInput: MutableLiveData<String> get() = inputText

    val flowData: Any? get() = currentFlowData

    abstract suspend fun submitPhone()

    private val submit = View.OnClickListener { viewModelScope.launch { runWithLoading(true) { submitPhone() } } }

    override val onButtonClick: View.OnClickListener get() = submit

    override val onActionButtonClick: View.OnClickListener get() = submit
}

/**
 * The PIN that confirms the signed-in user owns the number being changed: it signs in again with
 * that number, and the flow carries on with the number as the one to replace.
 */
class ValidatePinForUpdatePhoneViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val authRepository: AuthRepository,
) : AuthViewModel(stateHandle) {

    val flowData: Any? get() = currentFlowData

    init {
        titleText.value = resourcesProvider.getString(R.string.pin_header)
        subtitleText.value = resourcesProvider.getString(R.string.insert_pin_subtitle)
    }

    override suspend fun authenticate(pin: String): NavigationAction {
        val phone = (flowData as PhoneFlowData).phoneNumber
        if (authRepository.signInAndSaveTokens(phone, pin) !is Result.Success) return NavigationAction.InvalidAuthentication
        postFlow(UpdatePhoneFlowData(phoneNumber = phone))
        return NavigationAction.Authenticated
    }
}
