/*
 * Static factory that builds a new GloryPathStatusShownKey on every create call, unshared.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class GloryPathStatusShownKeyFactory implements Factory {
    public static GloryPathStatusShownKey create() {
        return new GloryPathStatusShownKey();
    }
}
