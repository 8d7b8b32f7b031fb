/*
 * Static factory that builds a new DevicePushRegistrationCache on every create call, never shared.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class DevicePushRegistrationCacheFactory implements Factory {
    public static DevicePushRegistrationCache create() {
        return new DevicePushRegistrationCache();
    }
}
