package events

/**
 * Something that happened, for an observer to handle once: its content is its payload the first
 * time it is read, then null.
 */
abstract class Event {
    private var handled = false

    /** What the event carries: the event itself and no data, unless it says otherwise. */
    open fun payload(): Pair<Any?, Any?> = Pair(this, null)

    val content: Pair<Any?, Any?>?
        get() = if (handled) null else payload().also { handled = true }
}
