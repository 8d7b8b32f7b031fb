/*
 * Declares a wait that returns its result through a Continuation, plus a cancellation callback.
 */
package app.sync;

import kotlin.coroutines.Continuation;

public interface Waiter {
   Object awaitResult(Continuation continuation);

   void onCancel();
}
