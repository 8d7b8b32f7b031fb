/*
 * Lets a caller stop work and later check whether cancel was called.
 */
package app.callbacks;

public interface Cancellable {

    void cancel();

    boolean isCancelled();
}
