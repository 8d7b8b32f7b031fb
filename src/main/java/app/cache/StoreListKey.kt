/*
 * Defines the cache entry holding a list of Store objects; the parameterized List type tells the
 * decoder that each element is a Store.
 */
package app.cache

import app.cache2.BaseCacheRepository
import com.squareup.moshi.Types
import pt.bravitra.app.data.remote.models.response.Store
import java.lang.reflect.Type
import java.util.List

class StoreListKey: BaseCacheRepository() {

    companion object {
    }

    override val key: String
        get() = "KEY_FOR_STORE_LIST"

    override val valueType: Type
        get() = Types.newParameterizedType(List::class.java, Store::class.java)
}
