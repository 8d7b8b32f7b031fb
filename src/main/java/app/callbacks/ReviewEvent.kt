/*
 * Closed set of app events for review prompting. Launch, Visit and Purchase2 are significant and
 * carry finite thresholds. Every other event is insignificant and only drives the tracker's
 * threshold check.
 */
package app.callbacks

internal sealed class ReviewEvent {
    // Number of recorded occurrences needed before a review may be requested
    fun threshold(): Int {
        return when (this) {
            Launch -> 10
            Purchase2 -> 10
            Visit -> 3
            else -> Int.MAX_VALUE
        }
    }

    /**
     * Matches exactly the events with finite thresholds, so only counted events can ever reach
     * their threshold.
     */
    fun isSignificant(): Boolean {
        return when (this) {
            Launch -> true
            Visit -> true
            Purchase2 -> true
            else -> false
        }
    }

    fun isInsignificant(): Boolean {
        return !isSignificant()
    }

    object Background : ReviewEvent()
    object Dismiss : ReviewEvent()
    object Launch : ReviewEvent()
    object Visit : ReviewEvent()
    object Purchase2 : ReviewEvent()
    object Logout : ReviewEvent()
    object Crash : ReviewEvent()
}
