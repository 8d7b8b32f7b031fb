/*
 * Specializes TaskQueue, always constructing it with the flag set to false.
 */
package dispatch.io;

import support.TaskQueue;

public final class ExecutorDispatcher extends TaskQueue {

	public ExecutorDispatcher(){
		super( false );
	}
}
