/*
 * Static factory that builds a new CommunicationPreferencesKey on every create call, unshared.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class CommunicationPreferencesKeyFactory implements Factory {
    public static CommunicationPreferencesKey create() {
        return new CommunicationPreferencesKey();
    }
}
