/*
 * Adapts an ActionCallback to ScheduledTask: each runOnce call invokes the callback, then returns
 * -1.
 */
package app.async;

import app.common.ActionCallback;

public final class TimedTask extends ScheduledTask {
	final ActionCallback callback;


	public TimedTask( String name, boolean isDaeman, ActionCallback callback ){
		super(name, isDaeman);
		this.callback = callback;
	}

	@Override public long runOnce(){
		callback.invoke();
		return -1;
	}
}
