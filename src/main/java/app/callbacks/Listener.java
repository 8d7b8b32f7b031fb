/*
 * Single-method callback that receives an Event; usable as a lambda target.
 */
package app.callbacks;

public interface Listener {
    void onEvent(Event value);
}
