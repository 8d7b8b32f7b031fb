/*
 * Keeps the wine form's birth date and chosen wines and decides when the form is complete.
 */
package pt.bravitra.app.presentation.clubs.wine.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.clubs.ClubFormViewModel
import app.clubs.isPastDate
import ixdatix.IxdaTixAction
import app.session.ClubManager
import pt.bravitra.app.R
import pt.bravitra.app.data.local.models.clubs.FormFieldOption
import resources.ResourcesProvider
import java.time.LocalDate

/** The wine club's form: the member's birth date, of an adult, and the wines they like. */
class IxdaTixUpdateViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    clubManager: ClubManager,
) : ClubFormViewModel(stateHandle, clubManager, resourcesProvider.getString(R.string.club_form_incomplete)) {

    val birthdate = MutableLiveData("")
    val wineTypes = MutableLiveData<List<FormFieldOption>>(emptyList())

    fun onOptionChanged(option: FormFieldOption, action: IxdaTixAction) {
        val types = wineTypes.value.orEmpty()
        // A new list is assigned so observers see the change; ADD appends (adding twice keeps
        // both), any other action drops the first equal option, e.g. [Red, White] minus Red gives
        // [White].
        wineTypes.value = if (action == IxdaTixAction.ADD) types + option else types - option
    }

    /**
     * The date is checked against today minus 18 years, and at least one wine must be chosen.
     */
    override fun isComplete() =
        isPastDate(birthdate.value, LocalDate.now().minusYears(18)) && wineTypes.value.orEmpty().isNotEmpty()
}
