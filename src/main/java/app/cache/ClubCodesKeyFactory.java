package app.cache;

import rh.a_2;

public abstract class ClubCodesKeyFactory implements a_2 {
    /**
     * Returns a fresh ClubCodesKey on every call; no instance is shared.
     */
    public static ClubCodesKey create() {
        return new ClubCodesKey();
    }
}
