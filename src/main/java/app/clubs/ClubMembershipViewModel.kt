package app.clubs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.catalog.AgeCategory
import app.navigation.screens.BaseViewModel
import app.navigation.screens.Screen
import app.session.ClubManager
import core.result.Result
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pt.bravitra.app.data.local.models.clubs.Club
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** The form to join a club, or to change the member's details of it. */
object ClubFormScreen : Screen("clubForm", null)

/** The welcome of a club just joined. */
object ClubWelcomeScreen : Screen("clubWelcome", null)

/**
 * The home of one club: the club the screen was opened with, or else the user's club of its
 * category. A user who has not asked to join is taken to the club's form; a member may change
 * his details in that form, or leave.
 */
abstract class ClubMembershipViewModel(
    stateHandle: SavedStateHandle,
    private val clubManager: ClubManager,
    category: AgeCategory,
) : BaseViewModel(stateHandle) {

    private val clubId: String? = stateHandle["EXTRA_FOR_CLUB_ID"]

    val club: StateFlow<Club?> = clubManager.clubs
        .map { clubs -> clubs.find { it.id == clubId } ?: clubs.find { clubId == null && it.category == category } }
        .toStateFlow(null)

    fun open(club: Club) {
        if (!club.isRequested) navigate(ClubFormScreen, club)
    }

    fun update() {
        club.value?.let { navigate(ClubFormScreen, it) }
    }

    fun leave() {
        val club = club.value ?: return
        viewModelScope.launch {
            when (val result = runWithLoading(true) { clubManager.unsubscribe(club) }) {
                is Result.Success -> Unit
                is Result.Failure -> handleError(result.error)
            }
        }
    }
}

/**
 * The form of a club: every field it requires must be filled in before the user joins the club
 * (or, once a member, sends the changes); an incomplete form is shown as the error.
 */
abstract class ClubFormViewModel(
    stateHandle: SavedStateHandle,
    private val clubManager: ClubManager,
    private val incompleteMessage: String,
) : BaseViewModel(stateHandle) {

    private val club: Club? = stateHandle["EXTRA_FOR_CLUB"]

    /** Whether every field the club requires is filled in. */
    protected abstract fun isComplete(): Boolean

    fun submit() {
        val club = club ?: return
        if (!isComplete()) return showError(incompleteMessage, true)
        showError("", false)
        viewModelScope.launch {
            val result = runWithLoading(true) {
                if (club.isRequested) clubManager.update(club) else clubManager.subscribe(club)
            }
            when (result) {
                is Result.Success -> navigate(ClubWelcomeScreen, club)
                is Result.Failure -> handleError(result.error)
            }
        }
    }
}

/** Whether [date], as dd/MM/yyyy, is a date no later than [latest]. */
fun isPastDate(date: String?, latest: LocalDate = LocalDate.now()): Boolean = try {
    !LocalDate.parse(date.orEmpty(), DateTimeFormatter.ofPattern("dd/MM/yyyy")).isAfter(latest)
} catch (e: DateTimeParseException) {
    false
}
