/*
 * Defines a cache entry holding a set of strings, and overrides isEnabled so that it always
 * returns false for this key.
 */
package app.cache

import app.cache2.BaseCacheRepository
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.Set

class DalmedexKey: BaseCacheRepository() {

    companion object {
    }

    override val key: String
        get() = "KEY_FOR_DALMEDEX"

    override val valueType: Type
        get() = Types.newParameterizedType(Set::class.java, String::class.java)

    override val isEnabled: Boolean
        get() = false
}
