package app.cache;

import rh.a_2;

public abstract class DevicePushRegistrationCacheFactory implements a_2 {
    /**
     * Returns a new DevicePushRegistrationCache on each call, never a shared one.
     */
    public static DevicePushRegistrationCache create() {
        return new DevicePushRegistrationCache();
    }
}
