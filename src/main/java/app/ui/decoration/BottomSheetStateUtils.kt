/*
 * Turns a BottomSheetState's progress into how open the sheet is, from 0 to 1, for use while
 * composing. The last result is remembered across recompositions and is read back only when
 * progress reaches 1.
 */
package app.ui.decoration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetState.progressAbsoluteValue(): Float {
    // Seeded with 1 if the sheet is expanded and 0 otherwise. It is updated only by the effect
    // below.
    val progressValue = remember { mutableStateOf(if (isExpanded) 1f else 0f) }

    val currentValue = this.currentValue
    val progress = this.progress
    val calculatedProgress = remember(currentValue, progress) {
        when {
            // Progress 1 gives no direction, so the result snaps to the nearer end of the previous
            // value: previous 0.3 gives 0, and 0.8 gives 1.
            progress == 1f -> if (progressValue.value < 0.5f) 0f else 1f
            // Inverted for BottomSheetValue.Expanded: progress 0.3 yields 0.7.
            currentValue == BottomSheetValue.Expanded -> 1f - progress
            else -> progress
        }
    }

    // This runs after composition, so the check above always compares against the result from the
    // previous key change.
    LaunchedEffect(calculatedProgress) {
        progressValue.value = calculatedProgress
    }

    return remember(calculatedProgress) {
        calculatedProgress
    }
}
