package app.cache;

import rh.a_2;

public abstract class BpCardInfoKeyFactory implements a_2 {
    /**
     * Returns a fresh BpCardInfoKey on every call; no instance is shared.
     */
    public static BpCardInfoKey create() {
        return new BpCardInfoKey();
    }
}
