/*
 * Static factory that builds a new LoyaltyCardKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class LoyaltyCardKeyFactory implements Factory {
    public static LoyaltyCardKey create() {
        return new LoyaltyCardKey();
    }
}
