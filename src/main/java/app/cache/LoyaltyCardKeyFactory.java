package app.cache;

import rh.a_2;

public abstract class LoyaltyCardKeyFactory implements a_2 {
    /**
     * Returns a fresh LoyaltyCardKey on every call; no instance is shared.
     */
    public static LoyaltyCardKey create() {
        return new LoyaltyCardKey();
    }
}
