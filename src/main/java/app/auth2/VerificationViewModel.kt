package app.auth2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.navigation.screens.BaseViewModel

/**
 * The view model of a code-entry screen (activity_pin): the code typed, the texts around it, and
 * whether the code may be sent, which is once one is typed and nothing is loading.
 */
abstract class VerificationViewModel(stateHandle: SavedStateHandle) : BaseViewModel(stateHandle) {
    val codeText = MutableLiveData("")
    val loadingState: LiveData<Boolean> get() = loading
    val titleText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val messageText = MutableLiveData<String>()
    val titleEnabled: LiveData<Boolean> = loading.map { !it }
    val submitEnabled: LiveData<Boolean> = codeText.switchMap { code -> loading.map { !it && !code.isNullOrEmpty() } }
}
