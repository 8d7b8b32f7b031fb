/*
 * Static factory that builds a new GloryPathStatusKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class GloryPathStatusKeyFactory implements Factory {
    public static GloryPathStatusKey create() {
        return new GloryPathStatusKey();
    }
}
