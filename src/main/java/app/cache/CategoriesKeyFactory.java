package app.cache;

import rh.a_2;

public abstract class CategoriesKeyFactory implements a_2 {
    /**
     * Returns a fresh CategoriesKey on every call; no instance is shared.
     */
    public static CategoriesKey create() {
        return new CategoriesKey();
    }
}
