/*
 * Defines the cache entry for a single boolean flag.
 */
package app.cache

import app.cache2.BaseCacheRepository
import java.lang.reflect.Type

class GloryPathRegisteredKey: BaseCacheRepository() {

    companion object {
    }

    override val key: String
        get() = "KEY_FOR_GLORY_PATH_IS_REGISTERED"

    /**
     * Uses the boxed java.lang.Boolean rather than the primitive boolean class.
     */
    override val valueType: Type
        get() = Boolean::class.javaObjectType
}
