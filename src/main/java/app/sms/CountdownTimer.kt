/*
 * Counts a StateFlow of seconds down to zero on a background coroutine, one step per second.
 * updateSeconds cancels any running countdown before setting the new value, so startCountdown must
 * be called again for counting to resume.
 */
package app.sms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CountdownTimer(initialSeconds: Int) {

    private val _secondsLeftFlow: MutableStateFlow<Int> =  MutableStateFlow(initialSeconds)
    val secondsLeftFlow: MutableStateFlow<Int> = _secondsLeftFlow

    private var timerJob: Job? = null

    suspend fun updateSeconds(seconds: Int) {
        timerJob?.cancel()
        _secondsLeftFlow.emit(seconds)
    }

    suspend fun startCountdown() {
        timerJob = CoroutineScope(Dispatchers.Default + SupervisorJob()).launch {
            while (_secondsLeftFlow.value > 0) {
                // The decrement comes before the delay, so starting at 3 emits 2 at once, then 1
                // and 0 a second apart.
                _secondsLeftFlow.emit((_secondsLeftFlow.value-1))
                delay(1000L)
            }
        }
    }

    fun formatSeconds(seconds: Int): String =
        if (seconds == 0) "" else "(00:${"%02d".format(seconds)})"


}
