/*
 * Each settings row's click listener posts a NavigationEvent with its destination to the app-wide
 * AppEventBus, not to this view model's own events, so whatever observes that bus opens the
 * screen. Only the privacy row does work first: it loads the consents and sends their privacy URL
 * with a localised title. Every other row sends its destination with no data.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.BiometricsRepository
import app.session.CoachmarkManager
import app.session.ConsentsManager
import app.session.LoyaltyRepository
import app.session.PrefsManager
import app.session.SessionManager
import app.session.UserProfileRepository
import core.result.onSuccess
import destinations.ChangePinDestination
import destinations.CommunicationPreferencesDestination
import destinations.DeleteAccountDestination
import destinations.InvoicesDestination
import destinations.OpeningHoursDestination
import destinations.RestartAppDestination
import destinations.TailoredForYouDestination
import destinations.TermUrlDestination
import destinations.TermsOfUseDestination
import eventbus.AppEventBus
import events.NavigationDestination
import events.NavigationEvent
import kotlinx.coroutines.launch
import pt.bravitra.app.R
import resources.ResourcesProvider
import terms.TermUrl

/**
 * The settings screen's view model, built by SettingsViewModelModule: each row's click sends its
 * destination on the app's event bus, which the screen observes.
 */
class SettingsViewModel(
    handle: SavedStateHandle,
    private val resources: ResourcesProvider,
    private val loyaltyRepository: LoyaltyRepository,
    private val sessionManager: SessionManager,
    private val consentsManager: ConsentsManager,
    private val biometricsRepository: BiometricsRepository,
    private val prefs: PrefsManager,
    private val coachmarkManager: CoachmarkManager,
    private val userProfileRepository: UserProfileRepository,
) : BaseViewModel(handle) {

    val changePinClick = View.OnClickListener { navigateTo(ChangePinDestination) }

    val storeClick = View.OnClickListener { navigateTo(OpeningHoursDestination) }

    val communicationPreferencesClick = View.OnClickListener { navigateTo(CommunicationPreferencesDestination) }

    val invoicesClick = View.OnClickListener { navigateTo(InvoicesDestination) }

    /** The privacy policy of the terms the user accepts, opened as a web page. */
    val privacyClick = View.OnClickListener {
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared; a
        // quick second click starts a second load.
        viewModelScope.launch {
            // Only a successful consents result opens a page; a failure is not reported here and
            // nothing opens.
            consentsManager.getConsents().onSuccess {
                // The title comes from the string resources and the URL from the loaded consents,
                // and both travel in a TermUrl as the event data.
                navigateTo(TermUrlDestination, TermUrl(resources.getString(R.string.consent_privacy_link_title), it.privacyUrl))
            }
        }
    }

    val tailoredForYouClick = View.OnClickListener { navigateTo(TailoredForYouDestination) }

    val deleteAccountClick = View.OnClickListener { navigateTo(DeleteAccountDestination) }

    val termsOfUseClick = View.OnClickListener { navigateTo(TermsOfUseDestination) }

    /** Logs out: the app starts again from the splash, which ends the stored session. */
    val logoutClick = View.OnClickListener { navigateTo(RestartAppDestination) }

    /**
     * The data defaults to null because every row except privacy sends none.
     */
    private fun navigateTo(destination: NavigationDestination, data: Any? = null) =
        AppEventBus.navigate(NavigationEvent(destination, data))
}
