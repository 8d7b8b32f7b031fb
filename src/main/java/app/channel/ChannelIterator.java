/*
 * Channel iteration pair: hasNext takes a continuation, next takes none.
 */
package app.channel;

import kotlin.coroutines.Continuation;

public interface ChannelIterator {
    
    Object hasNext(Continuation continuation);

    Object next();
}
