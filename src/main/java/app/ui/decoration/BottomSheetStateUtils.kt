package app.ui.decoration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import j0.l_2
import j0.m_2

@Composable
fun l_2.progressAbsoluteValue(): Float {
    val progressValue = remember { mutableStateOf(if (h()) 1f else 0f) }

    val currentValue = e()
    val progress = f()
    val calculatedProgress = remember(currentValue, progress) {
        when {
            // When progress is 1, the value snaps to 0 or 1, whichever the last stored value was
            // nearer to, so it keeps its side.
            progress == 1f -> if (progressValue.value < 0.5f) 0f else 1f
            // Inverted for m_2.Expanded: progress 0.3 yields 0.7.
            currentValue == m_2.Expanded -> 1f - progress
            else -> progress
        }
    }

    LaunchedEffect(calculatedProgress) {
        progressValue.value = calculatedProgress
    }

    return remember(calculatedProgress) {
        calculatedProgress
    }
}
