package app.cache;

import rh.a_2;

public abstract class GloryPathStatusKeyFactory implements a_2 {
    /**
     * Returns a fresh GloryPathStatusKey on every call; nothing is shared.
     */
    public static GloryPathStatusKey create() {
        return new GloryPathStatusKey();
    }
}
