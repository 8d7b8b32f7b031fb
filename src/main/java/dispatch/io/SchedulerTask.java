/*
 * Base Runnable that carries a mutable submit time and task context; the no-argument form uses 0
 * and NON_BLOCKING.
 */
package dispatch.io;

public abstract class SchedulerTask implements Runnable {

	public long submitTime;

	public TaskContext taskContext;

	public SchedulerTask( long submitTime, TaskContext taskContext ){
		super();
		this.submitTime = submitTime;
		this.taskContext = taskContext;
	}


	public SchedulerTask() {
		this(0L, TaskMode.NON_BLOCKING);
	}

}
