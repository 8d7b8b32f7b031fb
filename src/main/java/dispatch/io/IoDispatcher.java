/*
 * Singleton dispatcher that also acts as a java.util.concurrent Executor, forwarding every
 * dispatch and dispatchYield to one shared limited-parallelism view of IoLimitedDispatcher. Plain
 * execute calls go through dispatch with the empty dispatch context. Requests for another
 * parallelism level get a new view built from IoLimitedDispatcher, not from the shared view.
 */
package dispatch.io;

import support.SystemProps;

import java.util.concurrent.Executor;

import app.coroutines.CloseableDispatcher;
import app.coroutines.TaskDispatcher;
import context.DispatchContext;
import context.EmptyDispatchContext;
import ranges.MathUtils;

public final class IoDispatcher extends CloseableDispatcher implements Executor {
    public static final IoDispatcher instance = new IoDispatcher();

    // Parallelism is read from the "kotlinx.coroutines.io.parallelism" system property
    private static final TaskDispatcher parallelDispatcher
            = IoLimitedDispatcher.instance
            .limitedParallelism(SystemProps.intProperty("kotlinx.coroutines.io.parallelism", MathUtils.atLeast(64, SystemProps.availableProcessors()), 0, 0, 12, (Object) null));

    private IoDispatcher() {
    }

    @Override
    public void close() {
        // Always throws, so callers can never shut down this shared singleton.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO".toString());
    }

    @Override
    public void execute(Runnable block) {
        dispatch(EmptyDispatchContext.instance, block);
    }

    @Override
    public void dispatch(DispatchContext context, Runnable block) {
        parallelDispatcher.dispatch(context, block);
    }

    @Override
    public void dispatchYield(DispatchContext context, Runnable block) {

        parallelDispatcher.dispatchYield(context, block);
    }

    @Override
    public TaskDispatcher limitedParallelism(int parallelism) {

        // Built from IoLimitedDispatcher.instance rather than parallelDispatcher, so the result is
        // not bounded by the shared view's limit.
        return IoLimitedDispatcher.instance.limitedParallelism(parallelism);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }

}
