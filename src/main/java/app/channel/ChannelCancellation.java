/*
 * Cancels a receive channel after its consumer ends: no cause cancels with null, a
 * CancellationException is passed on as is, and any other throwable is wrapped with a message
 * about the consumer's failure.
 */
package app.channel;

import java.util.concurrent.CancellationException;

import coroutines.ExceptionFactory;

abstract class ChannelCancellation {
    public static final void cancelConsumed(ReceiveChannel channel, Throwable util) {
        CancellationException cancelInner = null;
        if (util != null) {
            if (util instanceof CancellationException) {
                cancelInner = (CancellationException) util;
            }
            if (cancelInner == null) {
                cancelInner = ExceptionFactory.create("Channel was consumed, consumer had failed", util);
            }
        }
        channel.cancel(cancelInner);
    }
}
