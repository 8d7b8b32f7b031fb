/*
 * Static factory that builds a new SavingsKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class SavingsKeyFactory implements Factory {
    public static SavingsKey create() {
        return new SavingsKey();
    }
}
