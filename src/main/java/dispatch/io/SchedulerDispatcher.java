/*
 * Dispatcher backed by a WorkerScheduler that is built once in the constructor from core and max
 * pool sizes, an idle keep-alive in nanoseconds and a name. dispatchInternal passes the caller's
 * task context and tail flag straight through. dispatch and dispatchYield ignore their context
 * argument and go through WorkerScheduler.dispatchWithDefaults, differing only in the tail flag.
 */
package dispatch.io;

import app.coroutines.CloseableDispatcher;
import context.DispatchContext;

public abstract class SchedulerDispatcher extends CloseableDispatcher {

	private final int                corePoolSize;
	private final int                maxPoolSize;
	private final long               idleWorkerKeepAliveNs;
	private final String               schedulerName;
	private       WorkerScheduler scheduler;

	public SchedulerDispatcher( int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName ){

		super();

		this.corePoolSize          = corePoolSize;
		this.maxPoolSize           = maxPoolSize;
		this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
		this.schedulerName         = schedulerName;

		// Must run after the four fields are assigned, because createScheduler reads them.
		this.scheduler = this.createScheduler();
	}

	private WorkerScheduler createScheduler(){
		return new WorkerScheduler( this.corePoolSize,
		                              this.maxPoolSize,
		                              this.idleWorkerKeepAliveNs,
		                              this.schedulerName );
	}

	public final void dispatchInternal( Runnable block, TaskContext taskContext, boolean tailDispatch ){
		this.scheduler.dispatch( block, taskContext, tailDispatch);
	}

	@Override
	public void dispatch( DispatchContext context, Runnable block ){
		WorkerScheduler.dispatchWithDefaults( this.scheduler, block, null, false, 6, null);
	}

	@Override
	public void dispatchYield( DispatchContext context, Runnable block ){
		WorkerScheduler.dispatchWithDefaults( this.scheduler, block, null, true, 2, null);
	}
}
