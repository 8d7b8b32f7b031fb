/*
 * Static factory that builds a new ConsentsKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class ConsentsKeyFactory implements Factory {
    public static ConsentsKey create() {
        return new ConsentsKey();
    }
}
