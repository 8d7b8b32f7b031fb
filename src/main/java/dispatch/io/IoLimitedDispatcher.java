/*
 * Singleton that hands every block to SharedScheduler as a BLOCKING task, ignoring the dispatch
 * context; dispatchYield differs only by setting the tail-dispatch flag.
 */
package dispatch.io;

import support.Parallelism;

import app.coroutines.TaskDispatcher;
import context.DispatchContext;

final class IoLimitedDispatcher extends TaskDispatcher {
    public static final IoLimitedDispatcher instance = new IoLimitedDispatcher();

    private IoLimitedDispatcher() {
    }

    @Override
    public void dispatch( DispatchContext context, Runnable block ){
        SharedScheduler.instance.dispatchInternal( block, TaskMode.BLOCKING, false);
    }

    @Override
    public void dispatchYield( DispatchContext context, Runnable block ){
        SharedScheduler.instance.dispatchInternal( block, TaskMode.BLOCKING, true);
    }


    @Override
    public TaskDispatcher limitedParallelism( int parallelism ) {
        Parallelism.check(parallelism);
        // Parallelism at or above TaskMode.MAX_POOL_SIZE returns this dispatcher unchanged;
        // smaller values get the superclass's limited view.
        return parallelism >= TaskMode.MAX_POOL_SIZE ? this : super.limitedParallelism(parallelism);
    }
}
