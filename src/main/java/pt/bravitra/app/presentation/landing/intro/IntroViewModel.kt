package pt.bravitra.app.presentation.landing.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel
import app.session.ConsentsManager
import app.session.PrefsManager
import consent.ConsentType
import core.result.Result
import events.IntroEvent
import events.NavigateEvent
import events.OpenMainEvent
import events.ShowBottomSheetEvent
import links.TermLink

/**
 * The older intro: it opens on the consent sheet; accepting enters the app, refusing goes on to
 * sign in. A link of the sheet's text opens that document of the latest terms and privacy consent.
 */
class IntroViewModel(
    stateHandle: SavedStateHandle,
    private val consentsManager: ConsentsManager,
    private val prefsManager: PrefsManager,
) : BaseViewModel(stateHandle) {

    private val termLinks = MutableLiveData<TermLink>()

    fun termLinks(): LiveData<TermLink> = termLinks

    init {
        emit(ShowBottomSheetEvent)
    }

    /** The divider under the intro shows for someone who has had a session on this device. */
    fun isOptionalViewVisible(): Boolean = prefsManager.hasStoredSession()

    fun onConfirmClicked() = emit(OpenMainEvent)

    fun onCancelClicked() = emit(NavigateEvent)

    suspend fun openConsentLink(title: String, type: ConsentType) {
        when (val result = runWithLoading(true) { consentsManager.fetchConsents() }) {
            is Result.Success -> termLinks.value =
                TermLink(title, if (type == ConsentType.TERM_OF_USE) result.value.termsOfUseUrl else result.value.privacyUrl)
            is Result.Failure -> handleError(result.error)
        }
    }

    private fun emit(event: IntroEvent) = sendEvent(IntroEvent::class, event)
}
