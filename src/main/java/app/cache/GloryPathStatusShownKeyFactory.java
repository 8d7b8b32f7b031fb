package app.cache;

import rh.a_2;

public abstract class GloryPathStatusShownKeyFactory implements a_2 {
    /**
     * Returns a fresh GloryPathStatusShownKey on every call; nothing is shared.
     */
    public static GloryPathStatusShownKey create() {
        return new GloryPathStatusShownKey();
    }
}
