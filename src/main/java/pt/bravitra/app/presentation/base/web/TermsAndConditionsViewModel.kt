/*
 * Exposes the terms-of-use URL for display, loading it from the consents manager when the view
 * model is created.
 */
package pt.bravitra.app.presentation.base.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.ConsentsManager
import core.result.onSuccess
import kotlinx.coroutines.launch
import resources.ResourcesProvider

class TermsAndConditionsViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val consentsManager: ConsentsManager
) : BaseViewModel(stateHandle) {

    /**
     * Backed by SavedStateHandle under KEY_TERMS_URL, so the last URL survives process recreation;
     * it starts as an empty string.
     */
    private val _termsUrl: MutableLiveData<String?> = stateHandle.getLiveData(KEY_TERMS_URL, "")
    val termsUrlData: LiveData<String?> = _termsUrl

    init {
        observeConsents()
    }

    private fun observeConsents() {
        viewModelScope.launch {
            requestConsents(true) {
                // Only a successful result updates the URL; otherwise the saved or empty value
                // stays.
                consentsManager.getConsents().onSuccess {
                    _termsUrl.value = it.termsOfUseUrl
                }
            }
        }
    }

    companion object {
        private const val KEY_TERMS_URL = "_termsUrl"
    }
}
