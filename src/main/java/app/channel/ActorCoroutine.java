/*
 * Runs a coroutine bound to a delegate channel and ties the channel to the coroutine's end: a
 * failure closes the channel with that exception, and normal completion closes it with no cause.
 */
package app.channel;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

final class ActorCoroutine extends DelegatingChannel implements ActorScope {
    public ActorCoroutine(CoroutineContext parentContext, Channel channel) {
        super(parentContext, channel, true, true);
    }

    @Override 
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    protected void handleJobException(Throwable exception, boolean handled) {
        // The exception reaches the context's exception handler only when closing the delegate
        // with it returns false and it was not already handled.
        if (getDelegate().close(exception) || handled) {
            return;
        }
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
    }

    @Override 
    public void onCompleted(Object obj) {
        closeDelegate((Unit) obj);
    }

    protected void closeDelegate(Unit value) {
        // Mask 1 sets bit 0, so closeDefault drops the null cause and calls close(null) on the
        // delegate.
        SendChannel.SendChannelDefaults.closeDefault(getDelegate(), null, 1, null);
    }
}
