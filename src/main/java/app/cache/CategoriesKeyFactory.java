/*
 * Static factory that builds a new CategoriesKey on every create call.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class CategoriesKeyFactory implements Factory {
    public static CategoriesKey create() {
        return new CategoriesKey();
    }
}
