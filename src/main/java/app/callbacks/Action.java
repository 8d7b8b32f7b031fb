/*
 * Callback that takes no input and returns nothing, run through execute.
 */
package app.callbacks;

public interface Action {
    void execute();
}
