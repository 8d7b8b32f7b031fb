package app.callbacks

/**
 * A review listener that responds to events and decides whether or not the review interface can be launched
 */
internal interface Listener {

    /**
     * Receives every event, counted or not; the implementation decides what to record.
     */
    fun onEvent(event: ReviewEvent)
}
