package app.cache;

import rh.a_2;

public abstract class CouponsListKeyFactory implements a_2 {
    /**
     * Returns a fresh CouponsListKey on every call; no instance is shared.
     */
    public static CouponsListKey create() {
        return new CouponsListKey();
    }
}
