/*
 * Defines an HTTP call that runs once, synchronously or by callback, can be cancelled, and comes
 * from a factory.
 */
package app.http.call;

import app.net.timing.Timeout;

public interface HttpCall extends Cloneable {
	Request request ();

	Response2 execute ();

	void enqueue (Callback responseCallback);

	void cancel ();

	boolean isCanceled ();

	Timeout timeout ();

	interface CallFactory {
		HttpCall newCall (Request request);
	}
}
