package app.designsystem.bottomsheet

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * State of the draggable sheet: swipes between Collapsed and Expanded, and takes the drags and
 * flings that a scrolling child of the sheet leaves over.
 */
@OptIn(ExperimentalMaterialApi::class)
class DraggableSheetState(
    initialValue: BottomSheetValue,
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    confirmStateChange: (BottomSheetValue) -> Boolean = { true },
) : SwipeableState<BottomSheetValue>(initialValue, animationSpec, confirmStateChange) {

    suspend fun expand() = animateTo(BottomSheetValue.Expanded)

    suspend fun collapse() = animateTo(BottomSheetValue.Collapsed)

    /**
     * An upward drag in the content raises the sheet before the content scrolls, until the sheet is
     * expanded; a downward drag the content does not use lowers the sheet.
     */
    val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
            if (available.y < 0 && source == NestedScrollSource.UserInput) Offset(0f, performDrag(available.y))
            else Offset.Zero

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (source == NestedScrollSource.UserInput) Offset(0f, performDrag(available.y)) else Offset.Zero

        override suspend fun onPreFling(available: Velocity): Velocity =
            if (available.y < 0 && currentValue != BottomSheetValue.Expanded) {
                performFling(available.y)
                available
            } else {
                Velocity.Zero
            }

        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
            performFling(available.y)
            return available
        }
    }
}

@Composable
fun rememberDraggableSheetState(
    initialValue: BottomSheetValue,
    confirmStateChange: (BottomSheetValue) -> Boolean = { true },
): DraggableSheetState = remember { DraggableSheetState(initialValue, confirmStateChange = confirmStateChange) }
