/*
 * Defines the cache entry under the key Consents, holding a list of Consent objects that is
 * decoded through a Moshi parameterized List type.
 */
package app.cache

import app.cache2.BaseCacheRepository
import com.squareup.moshi.Types
import pt.bravitra.app.data.remote.models.response.Consent
import java.lang.reflect.Type
import java.util.List

class ConsentsKey: BaseCacheRepository() {
    override val key: String get() = "Consents"
    override val valueType: Type get() = Types.newParameterizedType(List::class.java, Consent::class.java)
}
