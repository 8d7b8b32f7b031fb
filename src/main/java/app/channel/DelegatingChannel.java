/*
 * Makes a coroutine usable as a channel by forwarding send, trySend, receive, poll, close, close
 * handlers and iteration to one wrapped channel, while cancellation runs through the coroutine.
 * cancel turns a missing cause into a JobCancellationException and calls onCancellation, which
 * cancels the wrapped channel and then finishes this coroutine's own cancellation with the same
 * exception.
 */
package app.channel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import coroutines.JobHelper;
import kotlin.jvm.functions.Function1;
import intrinsics.CoroutineIntrinsics;
import kotlinx.coroutines.JobCancellationException;

public abstract class DelegatingChannel extends AbstractCoroutine implements Channel {
    /**
     * Channel that receives the forwarded operations; set once in the constructor and exposed to
     * subclasses through getDelegate.
     */
    private final Channel delegate;

    public DelegatingChannel(CoroutineContext parentContext, Channel channel, boolean superType, boolean superName) {
        super(parentContext, superType, superName);
        this.delegate = channel;
    }

    @Override
    public void onCancellation(Throwable cause) {
        // The cause is turned into one CancellationException so the delegate and finishCancel both
        // receive the same instance.
        CancellationException cancellationException = JobHelper.toCancellationException$default(this, cause, null, 1, null);
        this.delegate.cancel(cancellationException);
        finishCancel(cancellationException);
    }

    protected final Channel getDelegate() {
        return this.delegate;
    }

    @Override 
    public Object receive(Continuation continuation) {
        return this.delegate.receive(continuation);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Returns early once this coroutine is cancelled, so repeated cancel calls do not cancel
        // the delegate again.
        if (isCancelled()) {
            return;
        }
        onCancellation(cause != null ? cause : new JobCancellationException(JobHelper.jobName(this), null, this));
    }

    @Override 
    public void invokeOnClose(Function1 handler) {
        this.delegate.invokeOnClose(handler);
    }

    @Override 
    public boolean close(Throwable cause) {
        return this.delegate.close(cause);
    }

    @Override 
    public Object poll() {
        return this.delegate.poll();
    }

    @Override 
    public ChannelIterator iterator() {
        return this.delegate.iterator();
    }

    @Override 
    public Object receiveOrNull(Continuation continuation) {
        Object objReceiveOrNull = this.delegate.receiveOrNull(continuation);
        CoroutineIntrinsics.coroutineSuspended();
        return objReceiveOrNull;
    }

    @Override 
    public Object trySend(Object obj) {
        return this.delegate.trySend(obj);
    }

    @Override 
    public Object send(Object obj, Continuation continuation) {
        return this.delegate.send(obj, continuation);
    }

    @Override 
    public boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }
}
