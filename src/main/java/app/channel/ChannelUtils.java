/*
 * Public entry that forwards to ChannelCancellation.cancelConsumed unchanged.
 */
package app.channel;

public abstract class ChannelUtils {
    
    public static final void cancelConsumed(ReceiveChannel channel, Throwable util) {
        ChannelCancellation.cancelConsumed(channel, util);
    }
}
