package app.callbacks

/**
 * Behaviour run once enough events were tracked to ask the user for a review.
 */
public interface Action {
    /**
     * Called by the tracker after a threshold is met; counts are already cleared.
     */
    public fun execute()
}
