/*
 * An Event whose run returns the object given at construction, null included.
 */
package app.action;

import events.Event;

public final class ValueAction extends Event {

    private final Object value;

    public ValueAction(Object value) {
        this.value = value;
    }

    @Override
    public Object run() {
        return this.value;
    }
}
