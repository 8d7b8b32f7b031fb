/*
 * Holds the baby form's fields and tells the shared form base when they are complete.
 */
package pt.bravitra.app.presentation.clubs.baby.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clubs.ClubFormViewModel
import app.clubs.isPastDate
import app.session.ClubManager
import app.session.ConsentsManager
import app.session.TrackerDispatcher
import pt.bravitra.app.R
import resources.ResourcesProvider

/** The baby club's form: the baby's name and birth date. */
class TorteNiaUpdateViewModel(
    stateHandle: SavedStateHandle,
    clubManager: ClubManager,
    consentsManager: ConsentsManager,
    trackerDispatcher: TrackerDispatcher,
    resourcesProvider: ResourcesProvider,
) : ClubFormViewModel(stateHandle, clubManager, resourcesProvider.getString(R.string.club_form_incomplete)) {

    /**
     * Both fields start as "", so the form is incomplete until each is typed.
     */
    val babyName = MutableLiveData("")
    val birthdate = MutableLiveData("")

    /**
     * A name of only spaces counts as blank; the date must also pass isPastDate.
     */
    override fun isComplete() = !babyName.value.isNullOrBlank() && isPastDate(birthdate.value)
}
