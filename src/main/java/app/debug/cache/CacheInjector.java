/*
 * Declares one method that injects dependencies into the cache debug activity.
 */
package app.debug.cache;

import pt.bravitra.app.presentation.debug.cache.CacheActivity;

public interface CacheInjector {

    void inject(CacheActivity activity);

}
