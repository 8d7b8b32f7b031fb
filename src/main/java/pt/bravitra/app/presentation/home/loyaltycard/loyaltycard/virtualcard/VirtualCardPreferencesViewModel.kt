package pt.bravitra.app.presentation.home.loyaltycard.loyaltycard.virtualcard

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.LoyaltyRepository
import events.Event
import kotlinx.coroutines.launch
import legal.LinkType
import navigation.ShowVirtualCardTermsNavigation
import navigation.VirtualCardPreferencesDoneNavigation
import pt.bravitra.app.data.local.flows.VirtualCardFlowData
import resources.ResourcesProvider
import terms.Term

/**
 * The virtual card's permissions: communications, location and analytics, each a switch. Going on
 * shows the card's terms; accepting them takes the permissions, with the card's terms, to the next
 * step. A link in the terms opens that document.
 */
class VirtualCardPreferencesViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val loyaltyRepository: LoyaltyRepository,
) : BaseViewModel(stateHandle) {

    val notifications = MutableLiveData(false)
    val digitalCard = MutableLiveData(false)
    val renew = MutableLiveData(false)

    private val openTerm = MutableLiveData<Event>()
    val openTermEvent: LiveData<Event> = openTerm

    /** The data of the request so far, with the permissions as the switches stand. */
    val flowData: VirtualCardFlowData
        get() = (currentFlowData as? VirtualCardFlowData ?: VirtualCardFlowData()).copy(
            communications = notifications.value == true,
            geoLocation = digitalCard.value == true,
            analytics = renew.value == true,
        )

    val submitListener = View.OnClickListener { navigate(ShowVirtualCardTermsNavigation) }

    init {
        viewModelScope.launch {
            loyaltyRepository.getVirtualCardConsents().getOrNull()?.let { consents ->
                updateFlowData(flowData.copy(consents = consents))
            }
        }
    }

    fun confirmPreferences() {
        updateFlowData(flowData)
        navigate(VirtualCardPreferencesDoneNavigation, flowData)
    }

    fun onLinkClicked(text: String, type: LinkType) {
        val consents = flowData.consents ?: return
        val url = if (type == LinkType.PRIVACY) consents.privacyUrl else consents.termsOfUseUrl
        val term = Term(text, url)
        openTerm.value = object : Event() {
            override fun payload(): Pair<Any?, Any?> = Pair(term, null)
        }
    }
}
