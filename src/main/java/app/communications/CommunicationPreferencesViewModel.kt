/*
 * Backs a communication-preferences screen with four on/off toggles (email, SMS, notifications,
 * online publicity) and a save button. Each toggle lives in its own MutableStateFlow, and plain
 * saved* fields hold the last values loaded or stored. stateFlow merges the toggle list, the
 * loading flag, a has-changes flag and the optional bottom sheet into one
 * CommunicationPreferencesState. Turning a toggle on is immediate, but turning one off goes
 * through selectType, then a confirmation sheet, then disableSelectedType or dismissDialog.
 * saveChanges sends the current toggles and, on success, moves the baseline forward.
 */
package app.communications

import androidx.lifecycle.viewModelScope
import app.designsystem.bottomsheet.BottomSheetState
import app.designsystem.preference.PreferenceItem
import app.di2.StringRes
import app.navigation.screens.BaseViewModel
import resources.ResourcesProvider
import app.session.UserProfileRepository
import core.result.Result
import designsystem.simplebutton.SimpleButtonState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import pt.bravitra.app.data.remote.models.request.CommunicationPreferences
import pt.bravitra.app.data.remote.models.user.User

class CommunicationPreferencesViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val userManager: UserProfileRepository
) : BaseViewModel() {

    // Emitted after preferences are loaded or saved, so pending changes are re-evaluated
    private val saveRequests = MutableSharedFlow<Unit>()

    val emailEnabledFlow = MutableStateFlow(false)

    val smsEnabledFlow = MutableStateFlow(false)

    val notificationsEnabledFlow = MutableStateFlow(false)

    val publicityEnabledFlow = MutableStateFlow(false)

    val loadingFlow = MutableStateFlow(false)

    /**
     * Maps each non-null profile to its hasEmail value. This drives both the email "non-verified"
     * label and the masking of the loaded email preference.
     */
    val currentUserFlag = UserEmailVerifiedFlow(userManager.observeUserProfile().filterNotNull())
        .toStateFlow(true)

    private val dialogState = MutableStateFlow<BottomSheetState?>(null)

    /**
     * Holds the type waiting for confirmation between selectType and disableSelectedType. It is
     * null whenever no sheet is open.
     */
    private var selectedType: CommunicationType? = null

    /**
     * The four saved* fields are plain vars, not flows. Changing them does not re-run the
     * has-changes combine, so each change is followed by a saveRequests emission.
     */
    private var savedEmail = false
    private var savedSms = false
    private var savedNotifications = false
    private var savedOnlinePublicity = false

    /**
     * A failed load or a null result ends the load early, and then no toggle and no saved
     * value is set.
     */
    init {
        // Loads the stored preferences once per ViewModel and seeds both the baseline and the
        // toggles with them, so the screen starts with no pending changes.
        viewModelScope.launch {
            val currentCommunicationsPreferences = try {
                userManager
                    .getCommunicationPreferences()
                    .getOrThrow()!!
            } catch (e: CancellationException) {
                // Rethrows cancellation so that clearing viewModelScope still stops the coroutine
                // instead of being treated as a load failure.
                throw e
            } catch (e: Exception) {
                return@launch
            }
            // Email counts as enabled only if the server says so and currentUserFlag is true at
            // this moment. For example, email=true from the server with a false flag gives
            // savedEmail=false.
            savedEmail = currentCommunicationsPreferences.email && currentUserFlag.value
            savedSms = currentCommunicationsPreferences.sms
            savedNotifications = currentCommunicationsPreferences.notifications
            savedOnlinePublicity = currentCommunicationsPreferences.onlinePublicity
            emailEnabledFlow.emit(savedEmail)
            smsEnabledFlow.emit(savedSms)
            notificationsEnabledFlow.emit(savedNotifications)
            publicityEnabledFlow.emit(savedOnlinePublicity)
            // saveRequests has no replay. If nothing is collecting at this point, the emission is
            // dropped.
            saveRequests.emit(Unit)
        }

    }

    /**
     * Rebuilds all four PreferenceItems whenever any toggle or the email flag changes. The
     * identifiers are enum names, which is what selectType(String) parses back.
     */
    private val togglesFlow =
        combineFiveAsState(
            emailEnabledFlow,
            smsEnabledFlow,
            notificationsEnabledFlow,
            publicityEnabledFlow,
            currentUserFlag
        ) { emailEnabled, smsEnabled, notificationsEnabled, publicityEnabled, currentUser ->
            listOf(
                PreferenceItem(
                    identifier = CommunicationType.EMAIL.toString(),
                    title = resourcesProvider.context.getString(StringRes.emailPreferenceTitle),
                    description = resourcesProvider.context.getString(StringRes.emailPreferenceDescription),
                    isEnabled = emailEnabled,
                    showNonVerifiedLabel = !currentUser
                ),
                PreferenceItem(
                    identifier = CommunicationType.SMS.toString(),
                    title = resourcesProvider.context.getString(StringRes.smsPreferenceTitle),
                    description = resourcesProvider.context.getString(StringRes.smsPreferenceDescription),
                    isEnabled = smsEnabled
                ),
                PreferenceItem(
                    identifier = CommunicationType.NOTIFICATIONS.toString(),
                    title = resourcesProvider.context.getString(StringRes.notificationsPreferenceTitle),
                    description = resourcesProvider.context.getString(StringRes.notificationsPreferenceDescription),
                    isEnabled = notificationsEnabled
                ),
                PreferenceItem(
                    identifier = CommunicationType.ONLINE_PUBLICITY.toString(),
                    title = resourcesProvider.context.getString(StringRes.onlinePublicityPreferenceTitle),
                    description = resourcesProvider.context.getString(StringRes.onlinePublicityPreferenceDescription),
                    isEnabled = publicityEnabled
                )
            )
        }

    /**
     * The has-changes flow is created here, during construction, after the saved* fields and the
     * toggle flows are initialised.
     */
    val stateFlow = combineFourAsState(
        togglesFlow,
        loadingFlow,
        createHasChangesFlow(),
        dialogState,
        UiStateCombiner::combine
    )

    /**
     * Only the title depends on the type. The description and button labels are shared by all four
     * types.
     */
    private fun buildDialogState(type: CommunicationType): BottomSheetState {
        val title = resourcesProvider.context.getString(
            when (type) {
                CommunicationType.EMAIL -> StringRes.emailDialogTitle
                CommunicationType.SMS -> StringRes.smsDialogTitle
                CommunicationType.NOTIFICATIONS -> StringRes.notificationsDialogTitle
                CommunicationType.ONLINE_PUBLICITY -> StringRes.onlinePublicityDialogTitle
            }
        )
        val description = resourcesProvider.context.getString(StringRes.communicationDialogDescription)
        val negativeButtonTitle = resourcesProvider.context.getString(StringRes.dialogNegativeButton)
        val positiveButtonTitle = resourcesProvider.context.getString(StringRes.dialogPositiveButton)

        return BottomSheetState(
            title = title,
            description = description,
            negativeButtonTitle = negativeButtonTitle,
            positiveButtonTitle = positiveButtonTitle
        )
    }

    private fun createHasChangesFlow(): StateFlow<Boolean> {
        // combine waits until every source has emitted once, and saveRequests only emits after a
        // successful load or save. Until then, this flow stays at its initial false. After that,
        // any toggle change re-compares against the baseline. For example, if saved email is true
        // and the user confirms turning it off, the comparison becomes true and the button is
        // enabled.
        return combine(
            emailEnabledFlow,
            smsEnabledFlow,
            notificationsEnabledFlow,
            publicityEnabledFlow,
            saveRequests
        ) { email, sms, notifications, publicity, _ ->
            email != savedEmail ||
                    sms != savedSms ||
                    notifications != savedNotifications ||
                    publicity != savedOnlinePublicity
        }.toStateFlow(false)
    }

    /**
     * Reads the current values directly, so it is correct even when the combined flow has not yet
     * started emitting.
     */
    fun hasUnsavedChanges(): Boolean {
        return emailEnabledFlow.value != savedEmail ||
                smsEnabledFlow.value != savedSms ||
                notificationsEnabledFlow.value != savedNotifications ||
                publicityEnabledFlow.value != savedOnlinePublicity
    }

    /**
     * Closes the sheet without touching any toggle, so the type that was tapped stays enabled.
     */
    suspend fun dismissDialog() {
        dialogState.emit(null)
        selectedType = null
    }

    suspend fun disableSelectedType() {
        // Only valid after selectType has stored a type. Calling it with no pending selection
        // throws.
        when (selectedType) {
            CommunicationType.EMAIL -> emailEnabledFlow.emit(false)
            CommunicationType.SMS -> smsEnabledFlow.emit(false)
            CommunicationType.NOTIFICATIONS -> notificationsEnabledFlow.emit(false)
            CommunicationType.ONLINE_PUBLICITY -> publicityEnabledFlow.emit(false)
            else -> throw IllegalStateException("Unknown communication type")
        }
        selectedType = null
        dialogState.emit(null)
    }

    suspend fun selectType(identifier: String) {
        // valueOf throws IllegalArgumentException for any string that is not exactly an enum name.
        val type = CommunicationType.valueOf(identifier)
        selectType(type)
    }

    /**
     * If the tapped toggle is off, it is switched on and the method returns early. If it is on,
     * control falls through to the confirmation sheet.
     */
    suspend fun selectType(type: CommunicationType) {
        when (type) {
            CommunicationType.EMAIL -> if (!emailEnabledFlow.value) {
                emailEnabledFlow.emit(true)
                return
            }

            CommunicationType.SMS -> if (!smsEnabledFlow.value) {
                smsEnabledFlow.emit(true)
                return
            }

            CommunicationType.NOTIFICATIONS -> if (!notificationsEnabledFlow.value) {
                notificationsEnabledFlow.emit(true)
                return
            }

            CommunicationType.ONLINE_PUBLICITY -> if (!publicityEnabledFlow.value) {
                publicityEnabledFlow.emit(true)
                return
            }
        }
        // Turning an enabled type off asks for confirmation first
        selectedType = type
        dialogState.emit(buildDialogState(type))
    }

    suspend fun saveChanges() {
        // The loading flag puts the button into Loading mode for the whole request, because
        // UiStateCombiner checks it first.
        loadingFlow.emit(true)

        val currentPreferences = CommunicationPreferences(
            notifications = notificationsEnabledFlow.value,
            onlinePublicity = publicityEnabledFlow.value,
            sms = smsEnabledFlow.value,
            email = emailEnabledFlow.value,
        )

        val result = userManager.updateCommunicationPreferences(currentPreferences)

        // On any non-Success result, the baseline stays as it was. The toggles keep the user's
        // values and the button stays enabled for a retry.
        if (result is Result.Success) {
            savedEmail = emailEnabledFlow.value
            savedSms = smsEnabledFlow.value
            savedNotifications = notificationsEnabledFlow.value
            savedOnlinePublicity = publicityEnabledFlow.value
            // Re-triggers the has-changes comparison against the new baseline, which now equals
            // the toggles, so it drops to false.
            saveRequests.emit(Unit)
        }

        loadingFlow.emit(false)
    }

    /**
     * The declaration order here has no effect on the screen. The item order comes from the list
     * built in togglesFlow.
     */
    enum class CommunicationType {
        SMS,
        EMAIL,
        NOTIFICATIONS,
        ONLINE_PUBLICITY
    }

    private object UiStateCombiner {
        fun combine(
            toggleList: List<PreferenceItem>,
            loading: Boolean,
            enabled: Boolean,
            bottomSheetState: BottomSheetState?
        ): CommunicationPreferencesState {
            // Loading wins over pending changes. For example, loading=true and enabled=true gives
            // Loading, and loading=false and enabled=false gives Disabled.
            val mode = when {
                loading -> SimpleButtonState.Mode.Loading
                enabled -> SimpleButtonState.Mode.Enabled
                else -> SimpleButtonState.Mode.Disabled
            }

            // A null sheet is replaced by a default BottomSheetState and marked invisible, so the
            // UI state never holds a null sheet.
            return CommunicationPreferencesState(
                items = toggleList,
                mode = mode,
                bottomSheetState = bottomSheetState ?: BottomSheetState(),
                isBottomSheetVisible = bottomSheetState != null,
            )
        }
    }

    /**
     * Acts as a hand-written map from User to Boolean. Each upstream profile produces exactly one
     * hasEmail value.
     */
    private class UserEmailVerifiedFlow(
        private val flow: Flow<User>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(UserEmailVerifiedCollector(collector))
        }

        private class UserEmailVerifiedCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<User> {
            override suspend fun emit(value: User) {
                collector.emit(value.hasEmail)
            }
        }
    }
}
