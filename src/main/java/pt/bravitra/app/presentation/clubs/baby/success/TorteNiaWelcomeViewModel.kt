/*
 * Builds the welcome screen content for the club whose category is AgeCategory.Baby, in two
 * variants: one with two extra paragraphs and a two-part description, and one without. Both
 * variants are mapped from the same club flow, so a change in the club list updates whichever
 * variant is shown. Until setCodeVisible is called, state only holds null. The track methods just
 * forward analytics events.
 */
package pt.bravitra.app.presentation.clubs.baby.success

import androidx.lifecycle.SavedStateHandle
import app.catalog.AgeCategory
import app.di2.Drawables
import pt.bravitra.app.R.string as Strings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import app.session.ClubManager
import app.session.TrackerDispatcher
import resources.ResourcesProvider
import app.presentation.clubs.ClubSuccessViewState
import app.theme3.ColorPalette
import app.analytics.AnalyticsEvent
import app.navigation3.NavigationViewModel

class TorteNiaWelcomeViewModel(
    stateHandle: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val analyticsManager: TrackerDispatcher,
    private val clubManager: ClubManager
) : NavigationViewModel() {

    // Stays empty until setCodeVisible picks one of the variants below
    var state: StateFlow<ClubSuccessViewState?> = MutableStateFlow(null)
        /**
         * Assigning replaces the flow object itself, so collectors have to read state again after
         * setCodeVisible to see the switch.
         */
        private set

    /**
     * Holds the first club with category Baby, or null when no club matches.
     */
    private val torteNiaFlow =
        clubManager.clubs.map { clubs -> clubs.find { it.category == AgeCategory.Baby } }.toStateFlow(null)

    /**
     * A view state is built even when no Baby club is found, with code set to an empty string. The
     * description joins two strings with a blank line, so A and B become A\n\nB.
     */
    private val withCodeState = torteNiaFlow.map {
        ClubSuccessViewState(
            title = resourcesProvider.context.getString(Strings.baby_club_welcome_card_title),
            description = "${resourcesProvider.context.getString(Strings.baby_club_welcome_content_one)}\n\n${resourcesProvider.context.getString(Strings.baby_club_welcome_content_two)}",
            firstParagraph = resourcesProvider.context.getString(Strings.baby_club_welcome_first_paragraph),
            secondParagraph = resourcesProvider.context.getString(Strings.baby_club_welcome_second_paragraph),
            footerText = resourcesProvider.context.getString(Strings.baby_club_welcome_footer_text),
            url = "https://baby-club.example/",
            imageUrl = Drawables.banner_baby_club,
            code = it?.id ?: "",
            logoColor = ColorPalette.TertiaryColors.middleTone
        )
    }.toStateFlow(null)

    /**
     * Holds only the first content string as the description, and leaves both paragraphs null.
     */
    private val withoutCodeState = torteNiaFlow.map {
        ClubSuccessViewState(
            title = resourcesProvider.context.getString(Strings.baby_club_welcome_card_title),
            description = resourcesProvider.context.getString(Strings.baby_club_welcome_content_one),
            firstParagraph = null,
            secondParagraph = null,
            footerText = resourcesProvider.context.getString(Strings.baby_club_welcome_footer_text),
            url = "https://baby-club.example/",
            imageUrl = Drawables.banner_baby_club,
            code = it?.id ?: "",
            logoColor = ColorPalette.TertiaryColors.middleTone
        )
    }.toStateFlow(null)


    fun trackCardClick() {
        analyticsManager.track(AnalyticsEvent.Clubs.BabyWelcomeCardClick)
    }

    fun trackDetailsClick() {
        analyticsManager.track(AnalyticsEvent.Clubs.BabyWelcomeDetailsClick)
    }

    /**
     * Picks which prepared flow state exposes, and calling it again switches the variant.
     */
    fun setCodeVisible(isCodeVisible: Boolean) {
        state = if (isCodeVisible) {
            withCodeState
        } else {
            withoutCodeState
        }
    }
}
