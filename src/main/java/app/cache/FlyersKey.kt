/*
 * Describes a DataStoreCache entry holding a list of Flyer objects, exposing the stored key and
 * the parameterized List type used to decode it.
 */
package app.cache

import app.cache2.DataStoreCache
import com.squareup.moshi.Types
import pt.bravitra.app.data.remote.models.response.Flyer
import java.lang.reflect.Type
import java.util.List

class FlyersKey: DataStoreCache() {

    companion object {
    }

    override val type: Type get() = Types.newParameterizedType(List::class.java, Flyer::class.java)

    override val key: String
        get() = "KEY_FOR_FLYERS"
}
