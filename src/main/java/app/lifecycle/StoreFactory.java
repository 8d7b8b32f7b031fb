package app.lifecycle;

import androidx.lifecycle.l0_2;

/**
 * Factory for creating l0_2 instances
 */
public abstract class StoreFactory {

    /**
     * Creates a new l0_2 instance
     *
     * @return A new l0_2 instance
     */
    public static final l0_2 create() {
        // Returns a fresh instance on every call; nothing is cached or shared.
        return new l0_2();
    }
}
