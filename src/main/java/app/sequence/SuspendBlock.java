/*
 * Abstract callback that takes a value and a Kotlin Continuation and returns an untyped result.
 */
package app.sequence;

import kotlin.coroutines.Continuation;

public abstract class SuspendBlock {

  public abstract Object invoke(Object value, Continuation continuation);
}
