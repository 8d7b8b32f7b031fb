/*
 * Static factory that builds a new RecommendationsCatalogCache on every create call, unshared.
 */
package app.cache;

import dagger.internal.Factory;

public abstract class RecommendationsCatalogCacheFactory implements Factory {
    public static RecommendationsCatalogCache create() {
        return new RecommendationsCatalogCache();
    }
}
