/*
 * Builds channels from a capacity, an overflow policy and an optional undelivered-element
 * callback, choosing BufferedChannel or OverflowChannel; createChannelDefault first fills in
 * arguments marked as left out.
 */
package app.channel;

import kotlin.jvm.functions.Function1;

public abstract class ChannelFactory {
    
    /**
     * Each set bit in i replaces one argument: bit 0 sets capacity 0, bit 1 sets SUSPEND, bit 2
     * sets a null callback; i = 3 thus yields BufferedChannel(0) with the given callback.
     */
    public static Channel createChannelDefault(int capacity, BufferOverflow bufferOverflow, Function1 function1, int i, Object obj) {
        if ((i & 1) != 0) {
            capacity = 0;
        }
        if ((i & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((i & 4) != 0) {
            function1 = null;
        }
        return ChannelFactory.createChannel(capacity, bufferOverflow, function1);
    }

    public static final Channel createChannel(int capacity, BufferOverflow bufferOverflow, Function1 onUndeliveredElement) {
        // -2 selects the channel's default capacity
        if (capacity != -2) {
            // -1 keeps only the latest element
            if (capacity != -1) {
                // Capacity 0 gives BufferedChannel(0) under SUSPEND, else OverflowChannel(1);
                // Integer.MAX_VALUE gives an unbounded BufferedChannel under any policy; other
                // capacities give BufferedChannel(capacity) under SUSPEND, else OverflowChannel
                // with that capacity and policy.
                return capacity != 0 ? capacity != Integer.MAX_VALUE ? bufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(capacity, onUndeliveredElement) : new OverflowChannel(capacity, bufferOverflow, onUndeliveredElement) : new BufferedChannel(Integer.MAX_VALUE, onUndeliveredElement) : bufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(0, onUndeliveredElement) : new OverflowChannel(1, bufferOverflow, onUndeliveredElement);
            }
            // Conflated capacity accepts only SUSPEND and then uses one slot that drops the oldest
            // element.
            if (bufferOverflow != BufferOverflow.SUSPEND) {
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
            }
            return new OverflowChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement);
        }
        return bufferOverflow == BufferOverflow.SUSPEND ? new BufferedChannel(Channel.INSTANCE.defaultCapacity(), onUndeliveredElement) : new OverflowChannel(1, bufferOverflow, onUndeliveredElement);
    }
}
