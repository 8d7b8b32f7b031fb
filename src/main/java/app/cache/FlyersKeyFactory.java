package app.cache;

import rh.a_2;

public abstract class FlyersKeyFactory implements a_2 {
    /**
     * Returns a fresh FlyersKey on every call; no instance is shared.
     */
    public static FlyersKey create() {
        return new FlyersKey();
    }
}
