/*
 * Immutable holder for one SegmentHandler waiter, whose toString wraps the waiter's text in a
 * WaiterEB label.
 */
package app.channel;

import coroutines.SegmentHandler;

final class WaiterEntry {
    public final SegmentHandler waiter;

    public WaiterEntry(SegmentHandler waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
