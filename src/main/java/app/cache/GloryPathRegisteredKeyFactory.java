/*
 * Static factory that builds a new GloryPathRegisteredKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class GloryPathRegisteredKeyFactory implements Factory {
    public static GloryPathRegisteredKey create() {
        return new GloryPathRegisteredKey();
    }
}
