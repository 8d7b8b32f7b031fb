package pt.bravitra.app.presentation.jalneVel

import androidx.compose.runtime.Composable
import app.teldetec.TeldeTecMatrixState
import game.playerdrop.PlayerDropState

/**
 * The shake game as its activity shows it: the game's view, drawn once the drop's board exists.
 * The activity asks before leaving with a sheet of its own, so the view's sheet stays closed.
 */
@Composable
fun JalneVelScreen(
    state: JalneVelState,
    dropState: PlayerDropState,
    dropMatrixPath: TeldeTecMatrixState?,
    onCompleteClick: () -> Unit,
    onCompleteWidget: () -> Unit,
    onBackPress: () -> Unit,
) {
    if (dropMatrixPath != null) {
        JalneVelView(
            state = state,
            dropState = dropState,
            dropMatrixPath = dropMatrixPath,
            isShowBottomSheet = false,
            onActionClick = onCompleteClick,
            onSuccessActionClick = onCompleteWidget,
            onCloseActionClick = onBackPress,
            bottomSheetNegativeAction = onBackPress,
            bottomSheetPositiveAction = {},
        )
    }
}
