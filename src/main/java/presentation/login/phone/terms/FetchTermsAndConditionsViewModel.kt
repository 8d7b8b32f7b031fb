package presentation.login.phone.terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.ConsentsManager
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import resources.ResourcesProvider

/**
 * The older terms screen's loading step: fetches the terms and privacy consent into the consents
 * store, the loading flag up meanwhile; a failure gives the message the screen shows.
 */
class FetchTermsAndConditionsViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val consentsManager: ConsentsManager,
) : BaseViewModel(stateHandle) {

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    fun loadTerms() {
        viewModelScope.launch {
            requestConsents(true) { consentsManager.getConsents() }.getExceptionOrNull()?.let {
                _errorMessage.value = it.message ?: resourcesProvider.getString(R.string.generic_error_message)
            }
        }
    }
}
