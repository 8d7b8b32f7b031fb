/*
 * Static factory that builds a new StoreListKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class StoreListKeyFactory implements Factory {
    public static StoreListKey create() {
        return new StoreListKey();
    }
}
