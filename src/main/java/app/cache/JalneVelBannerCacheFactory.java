package app.cache;

import rh.a_2;

public abstract class JalneVelBannerCacheFactory implements a_2 {
    /**
     * Returns a new JalneVelBannerCache on each call, never a shared one.
     */
    public static JalneVelBannerCache create() {
        return new JalneVelBannerCache();
    }
}
