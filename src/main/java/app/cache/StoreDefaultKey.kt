/*
 * Defines the cache entry holding a single default Store, supplying its storage key and decode
 * class.
 */
package app.cache

import app.cache2.BaseCacheRepository
import pt.bravitra.app.data.remote.models.response.Store
import java.lang.reflect.Type

class StoreDefaultKey: BaseCacheRepository() {

    companion object {
    }

    override val key: String
        get() = "KEY_FOR_STORE_DEFAULT"

    override val valueType: Type
        get() = Store::class.java
}
