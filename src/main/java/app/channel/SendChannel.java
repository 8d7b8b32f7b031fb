/*
 * Sending side of a channel, with close taking an optional cause, plus a static helper for calls
 * to close with default arguments.
 */
package app.channel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SendChannel {
    
    boolean close(Throwable factory);

    void invokeOnClose(Function1 function1);

    boolean isClosedForSend();

    Object send(Object element, Continuation continuation);

    Object trySend(Object value);

    abstract class SendChannelDefaults {
       
        // bit 0 of the mask means the cause was left out
        public static boolean closeDefault(SendChannel sendChannel, Throwable th, int i, Object obj) {
            // obj must be null; with i = 1 the call becomes close(null), with i = 0 it passes th
            // on.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            }
            return sendChannel.close((i & 1) != 0 ? null : th);
        }
    }
}
