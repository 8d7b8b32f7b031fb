/*
 * Forwards review-event counts, marks and clearing to PrefsManager, keyed by each event's
 * toString() text.
 */
package app.session

import app.callbacks.ReviewEvent

internal class EventPreferences(private val prefsManager: PrefsManager) {

	fun getEventCount(event: ReviewEvent): Int =
		prefsManager.getEventCount(event.toString())

	fun isEnabled(): Boolean =
		prefsManager.isEnabled()

	fun markEvent(event: ReviewEvent) =
		prefsManager.markEvent(event.toString())

	fun clearEvents() =
		prefsManager.clearEvents()
}
