/*
 * View model for editing a birth date. It sets up one input field with input type 2 and the
 * birthday label, and starts with save disabled. On save it reads the entered text and parses it
 * as dd/MM/yyyy. It sends the result to the profile repository and then publishes a profile event.
 */
package pt.bravitra.app.presentation.account.loggedAccount.profile.birthdate

import androidx.lifecycle.SavedStateHandle
import app.store.StoreViewModel
import images.ImageSource
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import notifier.ProfileEvents
import resources.ResourcesProvider
import app.session.UserProfileRepository
import app.di2.StringRes

class EditBirthDateViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val userManager: UserProfileRepository,
) : StoreViewModel(stateHandle, resourcesProvider) {

    private var formState = ImageSource().apply {
        setInputType(2)
        setLabel(StringRes.birthday)
    }

    init {
        // Save starts disabled every time a new instance is created.
        saveEnabled().value = false
    }

    // Returns null when the text is not a dd/MM/yyyy date.
    private fun parseDate(s: String): LocalDate? {
        val p = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        var d: LocalDate? = null
        try {
            // Any parse exception leaves d as null. For example, "2020-01-05" does not match the
            // pattern.
            d = LocalDate.parse(s, p)
        } catch (ignored: Exception) {
        }

        return d
    }

    override suspend fun save() {
        // A null input skips both the update and the event.
        val f = inputValue().value as String?
        if (f != null) {
            val birthDate = parseDate(f)
            // getOrThrow rethrows a failed update, so publish runs only after a successful one.
            userManager.updateBirthDate(birthDate).getOrThrow()

            ProfileEvents.publish()
        }
    }

    /**
     * Each call returns the same formState instance.
     */
    override fun inputConfig(): ImageSource = formState
}
