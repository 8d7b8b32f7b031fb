package app.cache;

import rh.a_2;

public abstract class StoreDefaultKeyFactory implements a_2 {
    /**
     * Returns a fresh StoreDefaultKey on every call; no instance is shared.
     */
    public static StoreDefaultKey create() {
        return new StoreDefaultKey();
    }
}
