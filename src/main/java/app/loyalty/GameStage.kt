package app.loyalty

import app.designsystem.bottomsheet.BottomSheetState

/**
 * Where the sign-up stands: its steps, how many are done, whether the current step may be skipped,
 * and the sheet that asks before leaving it half done.
 */
data class GameStage(
    val bottomSheetState: BottomSheetState,
    val totalSteps: Int,
    val completedSteps: Int,
    val showJumpStepButton: Boolean,
    val isBottomSheetVisible: Boolean,
    val hasTitle: Boolean = true,
)
