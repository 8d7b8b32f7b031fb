/*
 * Wraps a Runnable as a SchedulerTask that records its submit time and task context.
 */
package dispatch.io;

import app.coroutines.DebugStrings;

public final class DispatchedTask extends SchedulerTask {
    public final Runnable block;

    public DispatchedTask(Runnable block, long submitTime, TaskContext taskContext) {
        super(submitTime, taskContext);
        this.block = block;
    }

    @Override
    public void run() {

        try {
            this.block.run();
        } finally {
            // Placed in finally so afterTask is reached even when the block throws; the exception
            // still propagates afterwards.
            this.taskContext.afterTask();
        }
    }

    @Override
    public String toString() {
        // Names the block by simple class and hex address for debugging.
        String simpleName = DebugStrings.simpleClassName(this.block);
        return "Task[" + simpleName + '@' + DebugStrings.hexAddress(this.block) + ", " + this.submitTime + ", " + this.taskContext + ']';
    }
}
