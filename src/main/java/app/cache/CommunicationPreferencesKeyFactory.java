package app.cache;

import rh.a_2;

public abstract class CommunicationPreferencesKeyFactory implements a_2 {
    /**
     * Returns a fresh CommunicationPreferencesKey on every call; nothing is shared.
     */
    public static CommunicationPreferencesKey create() {
        return new CommunicationPreferencesKey();
    }
}
