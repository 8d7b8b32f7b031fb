/*
 * Turns taps into moves through a story set. The current index lives in a MutableState remembered
 * per state object, and the step helpers either move it or call an end-of-set callback. Effects
 * report each new index and link each story to its neighbours' animation config, and the caller
 * gets a copy of the state with the index and playing flag.
 */
package app.jalroto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.gestures.TapAction as TapType

/**
 * Remembers and manages the state of a [StorySetPlayerState] for a story set.
 */
@Composable
fun rememberStorySetPlayerState(
    state: StorySetPlayerState,
    playing: Boolean,
    isPaused: Boolean,
    tapType: TapType,
    onStoryChange: (Int) -> Unit,
    onBackStorySet: () -> Unit,
    onStorySetEnded: () -> Unit,
    onTapConsumed: () -> Unit,
): StorySetPlayerState {
    // Seeded from the incoming state. A new index holder is made only when a different state
    // object is passed.
    val storyIndex = remember(state) { mutableStateOf(state.currentStoryIndex) }

    LaunchedEffect(storyIndex.readIndex()) {
        onStoryChange(storyIndex.readIndex())
    }

    // Keyed only on tapType, so isPaused is read once, as the effect starts. onTapConsumed is
    // called whether the tap is ignored or handled.
    LaunchedEffect(tapType) {
        if (isPaused) {
            onTapConsumed()
            return@LaunchedEffect
        }

        when (tapType) {
            TapType.ShortLeft -> storyIndex.stepBack(onBackStorySet)
            TapType.ShortCenter,
            TapType.ShortRight -> storyIndex.stepForward(state, onStorySetEnded)

            else -> {}
        }
        onTapConsumed()
    }

    LaunchedEffect(state.stories) {
        state.stories.forEachIndexed { index, story ->
            story.updateAnimateConfig(
                prev = state.stories.getOrNull(index - 1),
                next = state.stories.getOrNull(index + 1)
            )
        }
    }

    return remember(state, storyIndex.readIndex(), playing) {
        state.copy(
            playing = playing,
            currentStoryIndex = storyIndex.readIndex()
        )
    }
}

private fun MutableState<Int>.readIndex(): Int = value

private fun MutableState<Int>.writeIndex(value: Int) {
    this.value = value
}

/**
 * With three stories, a forward step at index 1 gives 2. At index 2 it calls onStorySetEnded and
 * leaves the index unchanged.
 */
private fun MutableState<Int>.stepForward(state: StorySetPlayerState, onStorySetEnded: () -> Unit) {
    if (readIndex() == state.stories.lastIndex) {
        onStorySetEnded()
    } else {
        writeIndex(readIndex() + 1)
    }
}

/**
 * At index 0 the index stays 0 and the set-level back callback takes over.
 */
private fun MutableState<Int>.stepBack(onBackStorySet: () -> Unit) {
    if (readIndex() == 0) {
        onBackStorySet()
    } else {
        writeIndex(readIndex() - 1)
    }
}
