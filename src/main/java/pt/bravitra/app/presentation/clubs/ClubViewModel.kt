package pt.bravitra.app.presentation.clubs

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.navigation.screens.BaseViewModel
import app.session.ClubManager
import app.session.TrackerDispatcher
import pt.bravitra.app.data.local.models.clubs.Club
import resources.ResourcesProvider

/** The clubs the user can join or has joined, and the ids of the baby and wine clubs among them. */
class ClubViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    clubManager: ClubManager,
    private val trackerDispatcher: TrackerDispatcher,
) : BaseViewModel(stateHandle) {

    val clubs: LiveData<List<Club>> = clubManager.clubs.toLiveData()

    var torteNiaId: String? = null
        private set

    var ixdaTixId: String? = null
        private set

    fun setTorteNiaId(id: String) {
        torteNiaId = id
    }

    fun setIxdaTixId(id: String) {
        ixdaTixId = id
    }
}
