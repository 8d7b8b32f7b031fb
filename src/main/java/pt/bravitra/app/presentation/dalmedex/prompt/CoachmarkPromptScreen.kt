/*
 * Shows a prompt asking whether to view the story for one coachmark type, driven by a
 * Hilt-provided CoachmarkViewModel. Content triggers showCoachmark, collects the model's state and
 * passes it to the prompt content with confirm and dismiss callbacks; both callbacks navigate and
 * mark the coachmark seen. The screen is Parcelable, so it can be written to a Parcel and rebuilt
 * from the coachmark type's name.
 */
package pt.bravitra.app.presentation.dalmedex.prompt

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.hilt.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dalmedex.showPrompt as CoachmarkPromptContent
import dalmedex.CoachmarkViewModel
import presentation.dalmedex.CoachmarkType
import pt.bravitra.app.presentation.base.BraviTraScreen
import pt.bravitra.app.presentation.dalmedex.CoachmarkZalveNexScreen

// Asks the user whether to watch the story for the given coachmark.
// Confirming opens CoachmarkZalveNexScreen; skipping pops this screen.
// Both paths mark the coachmark as seen.
class CoachmarkPromptScreen(private val coachmarkType: CoachmarkType) : BraviTraScreen() {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val screenModel = getScreenModel<CoachmarkViewModel>()

        // Called directly in composition, so it runs again each time Content recomposes.
        screenModel.showCoachmark(coachmarkType)

        val uiState by screenModel.state.collectAsState()

        CoachmarkPromptContent(
            uiState,
            onSeeCoachmark = {
                navigator.push(CoachmarkZalveNexScreen(coachmarkType = coachmarkType))
                screenModel.markSeen(coachmarkType)
            },
            onDismiss = {
                screenModel.markSeen(coachmarkType)
                navigator.pop()
            },
        )
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        coachmarkType.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoachmarkPromptScreen> {
            override fun createFromParcel(source: Parcel): CoachmarkPromptScreen =
                CoachmarkPromptScreen(coachmarkType = CoachmarkType.valueOf(source.readString()!!))

            override fun newArray(size: Int): Array<CoachmarkPromptScreen?> =
                arrayOfNulls(size)
        }
    }
}
