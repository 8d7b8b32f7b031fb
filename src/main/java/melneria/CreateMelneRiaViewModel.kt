/*
 * Backs the form screen. It loads the user profile, seeds editable lastName and email flows from
 * it, and derives a CreateMelneRiaViewState whose isButtonEnable needs both values to pass their
 * validators. Edits arrive through updateLastName and updateEmail, and toVirtualCardFlowData hands
 * off the result.
 */
package melneria

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import pt.bravitra.app.data.local.flows.VirtualCardFlowData
import pt.bravitra.app.data.remote.models.user.User
import app.session.TrackerDispatcher
import app.session.UserProfileRepository
import validators.EmailValidator
import validation.NameValidator
import app.navigation.screens.BaseViewModel

internal class CreateMelneRiaViewModel(
    private val analyticsManager: TrackerDispatcher,
    private val userManager: UserProfileRepository
) : BaseViewModel() {
    // Loaded synchronously on first access
    val user: User by lazy { runBlocking { userManager.getUserProfileSuspend().getOrThrow()!! } }

    /**
     * Reading user here triggers the lazy load while the view model is being constructed, so the
     * profile is fetched before any other member is used. A null email starts as an empty string.
     */
    private val lastName = MutableStateFlow( user.lastName )
    private val email = MutableStateFlow( user.email ?: "" )

    val state = stateWith(
        lastName,
        email
    ) { lastName, email ->
        CreateMelneRiaViewState(
            firstName = user.firstName,
            lastName = lastName,
            phoneNumber = user.phoneNumber,
            email = email,
            isButtonEnable = isLastNameValid(lastName) && isEmailValid(email)
        )
    }

    fun trackViewEvent() {
        analyticsManager.track(AnalyticsEvent.Screen.CreateMelneRia)
    }

    suspend fun updateLastName(lastName: String) { this.lastName.emit(lastName) }
    suspend fun updateEmail(email: String) { this.email.emit(email) }

    fun isEmailValid(name: String) = EmailValidator.isValid(name)
    fun isEmailCharValid(char: Char) = EmailValidator.isValidChar(char)

    fun isLastNameValid(name: String) = NameValidator.isValid(name)
    fun isLastNameCharValid(char: Char) = NameValidator.isValidChar(char)

    /**
     * Reads the flows' current values directly instead of state, so it reflects the latest edits
     * whatever isButtonEnable is.
     */
    fun toVirtualCardFlowData() = VirtualCardFlowData(
        user.firstName,
        lastName.value,
        user.phoneNumber,
        email.value
    )
}
