package app.cache;

import rh.a_2;

public abstract class ConsentsKeyFactory implements a_2 {
    /**
     * Returns a fresh ConsentsKey on every call; no instance is shared.
     */
    public static ConsentsKey create() {
        return new ConsentsKey();
    }
}
