/*
 * Receiving side of a channel: receive and receiveOrNull take a continuation, poll and iterator
 * take none, cancel stops it.
 */
package app.channel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public interface ReceiveChannel {
    
    Object receive(Continuation continuation);

    void cancel(CancellationException factory);

    Object poll();

    ChannelIterator iterator();

    Object receiveOrNull(Continuation continuation);
}
