/*
 * A coroutine scope that can also send into a channel.
 */
package app.channel;

import kotlinx.coroutines.CoroutineScope;

public interface ActorScope extends CoroutineScope, SendChannel {}
