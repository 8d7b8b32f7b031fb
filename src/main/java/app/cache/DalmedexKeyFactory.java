package app.cache;

import rh.a_2;

public abstract class DalmedexKeyFactory implements a_2 {
    /**
     * Returns a fresh DalmedexKey on every call; no instance is shared.
     */
    public static DalmedexKey create() {
        return new DalmedexKey();
    }
}
