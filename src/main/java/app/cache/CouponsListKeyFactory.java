/*
 * Static factory that builds a new CouponsListKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class CouponsListKeyFactory implements Factory {
    public static CouponsListKey create() {
        return new CouponsListKey();
    }
}
