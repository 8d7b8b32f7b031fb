package pt.bravitra.app.presentation.clubs

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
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

    /** The club home's two logos: the images of the first and second club. */
    val logoUrl: LiveData<String?> = clubs.map { it.firstOrNull()?.image }
    val secondaryLogoUrl: LiveData<String?> = clubs.map { it.getOrNull(1)?.image }

    /** What the club home's join and action buttons do; the screen sets them. */
    var joinClickListener: View.OnClickListener? = null
    var actionClickListener: View.OnClickListener? = null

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
