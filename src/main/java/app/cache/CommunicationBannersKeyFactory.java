package app.cache;

import rh.a_2;

public abstract class CommunicationBannersKeyFactory implements a_2 {
    /**
     * Returns a fresh CommunicationBannersKey on every call; nothing is shared.
     */
    public static CommunicationBannersKey create() {
        return new CommunicationBannersKey();
    }
}
