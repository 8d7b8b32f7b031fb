package app.cache;

import rh.a_2;

public abstract class SavingsKeyFactory implements a_2 {
    /**
     * Returns a fresh SavingsKey on every call; no instance is shared.
     */
    public static SavingsKey create() {
        return new SavingsKey();
    }
}
