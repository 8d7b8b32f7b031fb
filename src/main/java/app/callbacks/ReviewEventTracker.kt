/*
 * Counts significant events in EventPreferences, and runs the review Action once a tracked count
 * reaches its threshold. The check runs only on an insignificant event while the preferences
 * report enabled, so the prompt never interrupts a launch, visit or purchase.
 */
package app.callbacks

import app.session.EventPreferences

internal class ReviewEventTracker(
    private val manager: EventPreferences,
    private val behavior: Action,
) : Listener {

    private val trackedEvents = listOf(ReviewEvent.Launch, ReviewEvent.Visit, ReviewEvent.Purchase2)

    override fun onEvent(event: ReviewEvent) {
        if (event.isSignificant()) {
            manager.markEvent(event)
        }
        if (manager.isEnabled()) {
            // For example, the third recorded Visit only prompts on a later event such as
            // Background or Dismiss, because 3 >= Visit's threshold of 3.
            if (event.isInsignificant()) {
                trackedEvents.forEach {
                    if (manager.getEventCount(it) >= it.threshold()) {
                        // Counts are cleared before executing, so the same accumulated events do
                        // not prompt again on the next insignificant event.
                        manager.clearEvents()
                        behavior.execute()
                    }
                }
            }
        }
    }
}
