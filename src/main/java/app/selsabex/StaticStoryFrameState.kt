/*
 * Runs the elapsed-time clock for one static story and hands back the story state with that time
 * filled in. The composable keeps an elapsed value and a start instant, both reset when isNew or
 * state changes, and a LaunchedEffect either starts playback or cancels the stored player job.
 * startPlayback stores a lazily started IO job in the player state, and that job keeps writing the
 * start elapsed value plus the wall-clock milliseconds since the start instant. Each write
 * recomposes the caller, which gets a fresh copy of the state carrying the new elapsedTime.
 */
package app.selsabex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private fun readElapsedTime(elapsed: MutableState<Float>): Float = elapsed.value

private fun writeElapsedTime(elapsed: MutableState<Float>, value: Float) {
    elapsed.value = value
}

private fun readPlayer(player: MutableState<Job?>): Job? = player.value

private fun writePlayer(player: MutableState<Job?>, job: Job?) {
    player.value = job
}

private fun cancelPlayer(player: MutableState<Job?>) {
    readPlayer(player)?.cancel()
}

private suspend fun startPlayback(
    startTime: Ref.ObjectRef<LocalDateTime>,
    player: MutableState<Job?>,
    state: StoryStaticUiState?,
    elapsed: MutableState<Float>,
) {
    startTime.element = LocalDateTime.now()
    // A job is launched only when no active one is stored, so a repeated call while playing does
    // not start a second ticker, though it still resets the start instant above.
    val isActive = readPlayer(player)?.isActive ?: false
    if (!isActive) {
        // coroutineScope suspends until the launched job ends, so this call returns only once
        // ticking stops.
        coroutineScope {
            // The job is started lazily and stored before start() so that the loop's first
            // isActive check sees this job; otherwise it would read a null or old job and exit at
            // once.
            val job = launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
                // A null state gives a duration of 0, so the loop ends before its first tick.
                tickUntilDuration(startTime, elapsed, player, state?.durationInMilliseconds ?: 0L)
            }
            writePlayer(player, job)
            job.start()
        }
    }
}

// Advances the elapsed time from the start instant while the player job is active and the duration is not reached
private fun tickUntilDuration(
    startTime: Ref.ObjectRef<LocalDateTime>,
    elapsed: MutableState<Float>,
    player: MutableState<Job?>,
    durationMs: Long,
) {
    // The delta is added to this value, so ticking continues from where it stood: 1200 already
    // elapsed plus 500 ms since start gives 1700.
    val startElapsed = readElapsedTime(elapsed)

    while (
        (readPlayer(player)?.isActive ?: false) &&
        readElapsedTime(elapsed) < durationMs
    ) {
        val delta = startTime.element!!.until(LocalDateTime.now(), ChronoUnit.MILLIS)
        writeElapsedTime(elapsed, startElapsed + delta)
    }
}

@Composable
fun rememberStaticStoryPlayerState(
    isNew: Boolean,
    isPlaying: Boolean,
    state: StoryStaticUiState?,
): StoryStaticUiState {
    // Keyed on isNew and state, so a new story starts its clock at 0.
    val elapsed = remember(isNew, state) { mutableStateOf(0f) }
    val elapsedNow = elapsed.value
    val startTime = remember(isNew, state) { LocalDateTime.now() }
    val startTimeRef = Ref.ObjectRef<LocalDateTime>()
    startTimeRef.element = startTime
    val player = remember(startTime) { mutableStateOf<Job?>(null) }
    // Keyed on the inputs only, so writing a new job does not restart this effect.
    LaunchedEffect(isNew, isPlaying, state) {
        if (isNew && isPlaying) {
            startPlayback(startTimeRef, player, state, elapsed)
        } else {
            cancelPlayer(player)
        }
    }
    // Keyed on elapsedNow, so every tick builds a new copy; state must be non-null here.
    val newState = remember(isNew, state, elapsedNow) {
        state!!.copy(elapsedTime = elapsed.value)
    }
    return newState
}
