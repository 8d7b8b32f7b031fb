/*
 * Turns the club list from ClubManager into card states for the club home screen and keeps the
 * latest list for lookups by id. clubs starts as an empty list, and uiState maps each of its
 * values through mapClubs, so the screen shows no cards until the manager emits. findClub reads
 * the current list directly instead of collecting the flow.
 */
package pm

import app.navigation.screens.BaseViewModel
import app.session.ClubManager
import app.di2.Drawables
import app.di2.StringRes
import designsystem.simplebutton.SimpleButtonState
import imagecard.ImageCardState
import app.presentation.linkbutton.LinkButtonState
import resources.ResourcesProvider
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import pt.bravitra.app.data.local.models.clubs.Club

internal class ClubHomeViewModel(
    private val resourcesProvider: ResourcesProvider,
    private val clubManager: ClubManager
) : BaseViewModel() {

    /**
     * The list is kept as a StateFlow so findClub can read its current value synchronously.
     */
    private val clubs: StateFlow<List<Club>> = clubManager.clubs
        .toStateFlow(emptyList())

    val uiState: StateFlow<ClubHomeUiState> = clubs
        .map(::mapClubs)
        .toStateFlow(ClubHomeUiState(emptyList()))

    private fun mapClubs(clubs: List<Club>): ClubHomeUiState {
        return ClubHomeUiState(clubs.map(::mapClub))
    }

    /**
     * Chooses the card by isRequested. When it is false, the result is a Primary card with the
     * available description and an enabled button. When it is true, the result is a Secondary card
     * whose feedback tag fills formattedRequestDate into the requested-description string, and
     * whose link button carries an icon.
     */
    private fun mapClub(club: Club): ImageCardState {
        return when {
            !club.isRequested -> {
                ImageCardState.Primary(
                    id = club.id,
                    title = club.title,
                    imageUrl = club.image,
                    subtitle = resourcesProvider.ctx.getString(StringRes.clubAvailableDescription),
                    buttonState = SimpleButtonState(
                        title = resourcesProvider.ctx.getString(StringRes.clubAvailableAction),
                        mode = SimpleButtonState.Mode.Enabled
                    )
                )
            }
            else -> {
                ImageCardState.Secondary(
                    id = club.id,
                    title = club.title,
                    imageUrl = club.image,
                    feedbackTagText = resourcesProvider.ctx.getString(StringRes.clubRequestedDescription, club.formattedRequestDate),
                    buttonState = LinkButtonState(
                        title = resourcesProvider.ctx.getString(StringRes.clubRequestedAction),
                        icon = Drawables.clubRequestedIcon
                    )
                )
            }
        }
    }

    /**
     * Returns the first club with a matching id. It returns null if no club matches or if the
     * manager has not emitted yet.
     */
    fun findClub(id: String): Club? {
        return clubs.value.firstOrNull { it.id == id }
    }

}
