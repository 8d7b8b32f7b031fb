/*
 * Builds the wine club success screen state from the club manager's club list and records the
 * screen's analytics events. Each emitted list is reduced to its first wine-category club. That
 * club is turned into a view state whose texts come from string resources and whose club name
 * comes from the club.
 */
package pt.bravitra.app.presentation.clubs.wine.success

import app.analytics.AnalyticsEvent
import androidx.lifecycle.SavedStateHandle
import app.catalog.AgeCategory
import app.presentation.clubs.ClubSuccessViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.session.ClubManager
import app.session.TrackerDispatcher
import app.navigation3.NavigationViewModel
import resources.ResourcesProvider
import pt.bravitra.app.data.local.models.clubs.Club
import app.di2.Drawables
import app.di2.StringRes
import app.theme3.ColorPalette

class IxdaTixSuccessViewModel(
    stateHandle: SavedStateHandle,
    resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    private val clubManager: ClubManager,
) : NavigationViewModel() {
    /**
     * Emits the first club with category Wine from each list, or null when there is none. For
     * three clubs where the second and third are Wine, the second is picked.
     */
    private val clubsFlow = clubManager.clubs.mapClubs().toStateFlow(null)

    /**
     * resourcesProvider is not stored as a field and stays reachable only through this mapping.
     */
    private val uiStateFlow = clubsFlow
        .toSuccessState(resourcesProvider)
        .toStateFlow(null)

    val uiState
        get() = uiStateFlow

    fun trackScreenView() {
        analyticsManager.track(AnalyticsEvent.IxdaTixSuccess.ScreenView)
    }

    fun trackDismissClick() {
        analyticsManager.track(AnalyticsEvent.IxdaTixSuccess.DismissClick)
    }

    private companion object {
        fun Flow<List<Club>>.mapClubs(): Flow<Club?> {
            return map { clubs ->
                clubs
                    .find { club ->
                        club.category == AgeCategory.Wine
                    }
            }
        }

        fun Flow<Club?>.toSuccessState(resourcesProvider: ResourcesProvider): Flow<ClubSuccessViewState> {
            // Builds a fresh state on every club emission. A null club, as when no wine club
            // exists, still yields a non-null state with an empty club name, so the screen is
            // shown without one.
            return map { club ->
                ClubSuccessViewState(
                    title = resourcesProvider.context.getString(StringRes.wine_club_success_title),
                    description = resourcesProvider.context.getString(StringRes.wine_club_success_description),
                    buttonLabel = resourcesProvider.context.getString(StringRes.wine_club_success_button),
                    closeButtonLabel = resourcesProvider.context.getString(StringRes.wine_club_success_close),
                    newsletterDescription = resourcesProvider.context.getString(StringRes.wine_club_success_newsletter),
                    imageUrl = "https://vinho.example/",
                    successIcon = Drawables.ic_wine_club_success,
                    clubName = club?.title.orEmpty(),
                    backgroundColor = ColorPalette.SurfaceColors.surfaceLight,
                )
            }
        }
    }
}
