package xt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.session.ConsentsManager
import consent.ConsentType
import core.result.Result
import fp.BaseSharedViewModel
import kotlinx.coroutines.launch
import links.TermLink
import pt.bravitra.app.data.local.flows.LoginFlowData

/**
 * Base of the older sign-in's view models: the flow's data so far (kept under the extra that
 * started the screen) and the documents of its terms and privacy consent that the user opens.
 */
abstract class BaseLoginViewModel(
    stateHandle: SavedStateHandle,
    private val consentsManager: ConsentsManager,
) : BaseSharedViewModel(stateHandle) {

    var loginFlowData: LoginFlowData
        get() = currentFlowData as? LoginFlowData ?: LoginFlowData()
        protected set(value) = updateFlowData(value)

    private val termLinksData = MutableLiveData<TermLink>()
    val termLinks: LiveData<TermLink> = termLinksData

    /** Opens the [type] document of the flow's consent, or else of the latest one. */
    fun onTermClicked(title: String, type: ConsentType) {
        viewModelScope.launch {
            val consent = loginFlowData.consents
                ?: when (val latest = runWithLoading(true) { consentsManager.fetchConsents() }) {
                    is Result.Success -> latest.value
                    is Result.Failure -> return@launch handleError(latest.error)
                }
            termLinksData.value = TermLink(title, if (type == ConsentType.TERM_OF_USE) consent.termsOfUseUrl else consent.privacyUrl)
        }
    }
}
