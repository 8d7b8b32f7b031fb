package app.cache;

import dagger.internal.Factory;

public abstract class DalmedexKeyFactory implements Factory {
    /**
     * Returns a fresh DalmedexKey on every call; no instance is shared.
     */
    public static DalmedexKey create() {
        return new DalmedexKey();
    }
}
