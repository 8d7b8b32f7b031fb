/*
 * Static factory that builds a new FlyersKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class FlyersKeyFactory implements Factory {
    public static FlyersKey create() {
        return new FlyersKey();
    }
}
