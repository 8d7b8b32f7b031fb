/*
 * A Hilt-injected view model that exposes the ConsentsManager consent flow for the terms-of-use
 * screen.
 */
package pt.bravitra.app.presentation.account.loggedAccount.settings.termsOfUse

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import app.navigation3.NavigationViewModel
import resources.ResourcesProvider
import pt.bravitra.app.data.remote.models.response.Consent
import app.session.ConsentsManager

@HiltViewModel
class TermsOfUseViewModel
@Inject
constructor(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    consentsManager: ConsentsManager,
) : NavigationViewModel() {

    // The flow is fetched once when the view model is built, so the activity keeps collecting the
    // same flow across configuration changes.
    val consents: Flow<List<Consent>> = consentsManager.observeConsents()
}
