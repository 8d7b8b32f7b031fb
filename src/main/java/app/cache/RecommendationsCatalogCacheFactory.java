package app.cache;

import rh.a_2;

public abstract class RecommendationsCatalogCacheFactory implements a_2 {
    /**
     * Returns a new RecommendationsCatalogCache on each call, never a shared one.
     */
    public static RecommendationsCatalogCache create() {
        return new RecommendationsCatalogCache();
    }
}
