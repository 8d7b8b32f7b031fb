/*
 * Wraps an action so that rapid calls are either merged (debounce, which runs the last value after
 * a quiet period) or thinned (throttle, which runs the first value and then locks out further
 * calls); each wrapper keeps its own Job in a captured variable.
 */
package app.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun debounce(
    waitMillis: Long = 700L,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    action: (Any?) -> Unit
): (Any?) -> Unit {
    var debounceJob: Job? = null
    return { paramNullable: Any? ->
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(waitMillis)
            action(paramNullable)
        }
    }
}

fun throttle(
    intervalMillis: Long = 700L,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    action: (Any?) -> Unit
): (Any?) -> Unit {
    var throttleJob: Job? = null
    return { param: Any? ->
        if (throttleJob == null || throttleJob?.isCompleted == true) {
            throttleJob = scope.launch {
                action(param)
                delay(intervalMillis)
            }
        }
    }
}

fun throttleClick(
    scope: CoroutineScope,
    clickAction: (Any?) -> Unit
): (Any?) -> Unit = throttle(1000, scope, clickAction)

/** [action] runs with the last value given once [waitMillis] pass with no other, in [scope]. */
@Suppress("UNCHECKED_CAST")
fun <T> debounce(scope: CoroutineScope, waitMillis: Long = 700L, action: (T) -> Unit): (T) -> Unit =
    debounce(waitMillis, scope) { action(it as T) }
