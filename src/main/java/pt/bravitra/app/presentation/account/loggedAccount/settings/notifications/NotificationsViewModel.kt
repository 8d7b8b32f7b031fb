package pt.bravitra.app.presentation.account.loggedAccount.settings.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.navigation.screens.BaseViewModel
import app.session.UserProfileRepository
import consent.AppOptDialog
import consent.EmailOptDialog
import consent.PushOptDialog
import consent.SmsOptDialog
import core.result.Result
import dialog.DialogHelper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.request.CommunicationPreferences

/**
 * The user's communication preferences as the opt-in sheets of NotificationsActivity answer them:
 * two opt-ins to each preference (e-mail and mailing to the e-mail, SMS and profile to the SMS,
 * push and partners to the notifications, app and phone to the online publicity), which a sheet's
 * confirmation saves. Once loaded, the first preference the user is out of is asked by its sheet.
 */
class NotificationsViewModel(
    stateHandle: SavedStateHandle,
    private val userProfileRepository: UserProfileRepository,
) : BaseViewModel(stateHandle) {

    val emailOptIn = MutableLiveData(false)
    val mailingOptIn = MutableLiveData(false)
    val smsOptIn = MutableLiveData(false)
    val profileOptIn = MutableLiveData(false)
    val pushOptIn = MutableLiveData(false)
    val partnerOptIn = MutableLiveData(false)
    val appOptIn = MutableLiveData(false)
    val phoneOptIn = MutableLiveData(false)

    private val optIns = listOf(emailOptIn, mailingOptIn, smsOptIn, profileOptIn, pushOptIn, partnerOptIn, appOptIn, phoneOptIn)

    /** The preferences last loaded or saved. */
    private var saved: CommunicationPreferences? = null

    /** The preferences as the opt-ins now stand. */
    val currentSelections: CommunicationPreferences
        get() = CommunicationPreferences(
            notifications = pushOptIn.value == true || partnerOptIn.value == true,
            onlinePublicity = appOptIn.value == true || phoneOptIn.value == true,
            sms = smsOptIn.value == true || profileOptIn.value == true,
            email = emailOptIn.value == true || mailingOptIn.value == true,
        )

    private val unsaved = MutableLiveData(false)

    /** Whether the opt-ins differ from the preferences saved. */
    val unsavedChanges: LiveData<Boolean> = unsaved

    private val optInObserver = Observer<Boolean> { unsaved.value = saved.let { it != null && it != currentSelections } }

    /** Set to the preferences to save. */
    val saveRequest = MutableLiveData<CommunicationPreferences?>(null)

    init {
        optIns.forEach { it.observeForever(optInObserver) }
        viewModelScope.launch {
            runWithLoading(true) { userProfileRepository.getCommunicationPreferences() }
                .getOrNull()?.let { preferences ->
                    show(preferences)
                    when {
                        !preferences.email -> EmailOptDialog
                        !preferences.sms -> SmsOptDialog
                        !preferences.notifications -> PushOptDialog
                        !preferences.onlinePublicity -> AppOptDialog
                        else -> null
                    }?.let { DialogHelper.showDialog(it) }
                }
        }
        viewModelScope.launch {
            saveRequest.asFlow().filterNotNull().collect { preferences ->
                saveRequest.value = null
                when (val result = runWithLoading(true) { userProfileRepository.updateCommunicationPreferences(preferences) }) {
                    is Result.Success -> show(preferences)
                    is Result.Failure -> handleError(result.exception)
                }
            }
        }
    }

    private fun show(preferences: CommunicationPreferences) {
        saved = preferences
        emailOptIn.value = preferences.email
        mailingOptIn.value = preferences.email
        smsOptIn.value = preferences.sms
        profileOptIn.value = preferences.sms
        pushOptIn.value = preferences.notifications
        partnerOptIn.value = preferences.notifications
        appOptIn.value = preferences.onlinePublicity
        phoneOptIn.value = preferences.onlinePublicity
    }

    override fun onCleared() {
        optIns.forEach { it.removeObserver(optInObserver) }
    }

    /** The SMS opt-ins go back to the preference saved. */
    fun resetSmsState() {
        val sms = saved?.sms ?: false
        smsOptIn.value = sms
        profileOptIn.value = sms
    }
}
