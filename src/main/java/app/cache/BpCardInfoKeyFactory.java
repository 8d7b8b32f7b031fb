/*
 * Static factory that builds a new BpCardInfoKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class BpCardInfoKeyFactory implements Factory {
    public static BpCardInfoKey create() {
        return new BpCardInfoKey();
    }
}
