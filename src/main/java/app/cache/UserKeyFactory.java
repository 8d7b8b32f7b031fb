package app.cache;

import rh.a_2;

public abstract class UserKeyFactory implements a_2 {
    /**
     * Returns a fresh UserKey on every call; no instance is shared.
     */
    public static UserKey create() {
        return new UserKey();
    }
}
