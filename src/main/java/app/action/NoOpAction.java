/*
 * An Event whose run calls the empty onRun hook, then returns Kotlin's Unit.
 */
package app.action;

import kotlin.Unit;
import events.Event;

public final class NoOpAction extends Event {

    @Override
    public Object run() {
        onRun();
        return Unit.INSTANCE;
    }

    public void onRun() {
    }
}
