package app.cache;

import dagger.internal.Factory;

public abstract class JalneVelBannerCacheFactory implements Factory {
    /**
     * Returns a new JalneVelBannerCache on each call, never a shared one.
     */
    public static JalneVelBannerCache create() {
        return new JalneVelBannerCache();
    }
}
