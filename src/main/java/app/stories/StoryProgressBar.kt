/*
 * Draws a row of story progress segments: StoryProgress turns the story count, the current index
 * and the current progress into each segment's fill, rememberStoryProgress keeps one instance for
 * each set of those four values, and StoryProgressBar lays out one equal-width white bar per
 * story.
 */
package app.stories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** One segment per story: those before [currentIndex] full, the current one at [progress]. */
class StoryProgress(val count: Int, val currentIndex: Int, val progress: Float, val isVisible: Boolean) {
    /**
     * With currentIndex 2 and progress 0.3, segments 0 and 1 read 1, segment 2 reads 0.3 and later
     * ones 0; a currentIndex at or past count fills every segment.
     */
    fun segment(index: Int): Float = when {
        index < currentIndex -> 1f
        index == currentIndex -> progress
        else -> 0f
    }
}

@Composable
fun rememberStoryProgress(count: Int, currentIndex: Int, progress: Float, isVisible: Boolean): StoryProgress =
    remember(count, currentIndex, progress, isVisible) { StoryProgress(count, currentIndex, progress, isVisible) }

@Composable
fun StoryProgressBar(state: StoryProgress, modifier: Modifier = Modifier) {
    if (!state.isVisible) return
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        repeat(state.count) { index ->
            LinearProgressIndicator(
                progress = state.segment(index),
                modifier = Modifier.weight(1f).height(2.dp),
                color = Color.White,
                backgroundColor = Color.White.copy(alpha = 0.4f),
            )
        }
    }
}
