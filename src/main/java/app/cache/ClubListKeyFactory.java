package app.cache;

import rh.a_2;

public abstract class ClubListKeyFactory implements a_2 {
    /**
     * Returns a fresh ClubListKey on every call; no instance is shared.
     */
    public static ClubListKey create() {
        return new ClubListKey();
    }
}
