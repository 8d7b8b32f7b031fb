package app.cache;

import rh.a_2;

public abstract class GloryPathRegisteredKeyFactory implements a_2 {
    /**
     * Returns a fresh GloryPathRegisteredKey on every call; nothing is shared.
     */
    public static GloryPathRegisteredKey create() {
        return new GloryPathRegisteredKey();
    }
}
