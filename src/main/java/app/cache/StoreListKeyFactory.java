package app.cache;

import rh.a_2;

public abstract class StoreListKeyFactory implements a_2 {
    /**
     * Returns a fresh StoreListKey on every call; no instance is shared.
     */
    public static StoreListKey create() {
        return new StoreListKey();
    }
}
