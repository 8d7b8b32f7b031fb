/*
 * Holds the coachmark display state in a state flow and changes it step by step. showCoachmark
 * builds a new state from the stories the coachmark manager returns for a type. updateStepState
 * then opens a bottom sheet for a step, and updateState hides it. Both update methods dereference
 * the current state with !!, so they throw if called before showCoachmark. showCoachmarkOnActivity
 * is separate from the flow: it acts only for CHOOSE_STORE, by starting the store picker from the
 * given activity.
 */
package app.dalmedex

import androidx.appcompat.app.AppCompatActivity
import app.designsystem.bottomsheet.BottomSheetState
import app.navigation.screens.BaseViewModel
import app.session.CoachmarkManager
import app.store.choose.startChooseStore
import app.zalvenex.ZalveNexState as CoachmarkState
import app.jalroto.StorySetPlayerState
import app.selsabex.StoryStaticUiState
import kotlinx.coroutines.flow.MutableStateFlow
import pt.bravitra.app.data.local.models.banners.CommunicationBannerStory
import presentation.dalmedex.CoachmarkType

class CoachmarkViewModel(
    private val coachmarkManager: CoachmarkManager
) : BaseViewModel() {

    /**
     * Stays null until showCoachmark runs, so observers should treat null as nothing to show.
     */
    val state = MutableStateFlow<CoachmarkState?>(null)

    /**
     * Maps each coachmark type to its own manager query. The when has no else branch, so a new
     * CoachmarkType will not compile until it gets a branch here.
     */
    private fun getDalmedexFor(type: CoachmarkType): List<CommunicationBannerStory> {
        return when (type) {
            CoachmarkType.HOME -> coachmarkManager.homeDalmedex()
            CoachmarkType.COUPONS -> coachmarkManager.couponsDalmedex()
            CoachmarkType.SHOPPING_LIST -> coachmarkManager.shoppingListDalmedex()
            CoachmarkType.CHOOSE_STORE -> coachmarkManager.chooseStoreDalmedex()
        }
    }

    fun showCoachmarkOnActivity(
        coachmarkType: CoachmarkType,
        activity: AppCompatActivity
    ) {
        // Every type other than CHOOSE_STORE does nothing here.
        when (coachmarkType) {
            CoachmarkType.CHOOSE_STORE -> {
                activity.startChooseStore()
            }

            else -> Unit
        }

    }

    fun showCoachmark(
        coachmarkType: CoachmarkType
    ) {
        // All dalmedex for the type go into one story set starting at index 0, replacing any
        // earlier state.
        state.value = CoachmarkState(
            stories = listOf(
                StorySetPlayerState(
                    id = "standalone",
                    stories = StoryStaticUiState.fromStoryList(getDalmedexFor(coachmarkType))
                )
            ),
            currentStoryIndex = 0
        )
    }

    /**
     * Keeps the rest of the state, such as stories, step index and sheet content, and only sets
     * isBottomSheetVisible to false.
     */
    suspend fun updateState() {
        val currentState = state.value
        state.emit(currentState!!.copy(isBottomSheetVisible = false))
    }

    // call this fun to open one of the bottom sheets
    suspend fun updateStepState(
        stepIndex: Int,
        bottomSheetState: BottomSheetState,
        sheetTitle: String?
    ) {
        // copy keeps stories and currentStoryIndex, stores the sheet title in extraInfoAction and
        // stores the step index in extraInfoId.
        val currentState = state.value
        state.emit(
            currentState!!.copy(
                isBottomSheetVisible = true,
                bottomSheetState = bottomSheetState,
                extraInfoAction = sheetTitle,
                extraInfoId = stepIndex
            )
        )
    }
}
