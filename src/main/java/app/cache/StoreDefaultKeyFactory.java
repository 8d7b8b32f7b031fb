/*
 * Static factory that builds a new StoreDefaultKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class StoreDefaultKeyFactory implements Factory {
    public static StoreDefaultKey create() {
        return new StoreDefaultKey();
    }
}
