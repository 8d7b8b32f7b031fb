/*
 * Static factory that builds a new CommunicationBannersKey on every create call, unshared.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class CommunicationBannersKeyFactory implements Factory {
    public static CommunicationBannersKey create() {
        return new CommunicationBannersKey();
    }
}
