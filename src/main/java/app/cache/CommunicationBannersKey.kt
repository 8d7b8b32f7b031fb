/*
 * Defines the cache entry holding the list of CommunicationBanner objects for the base repository.
 */
package app.cache

import app.cache2.BaseCacheRepository
import com.squareup.moshi.Types
import pt.bravitra.app.data.local.models.banners.CommunicationBanner
import java.lang.reflect.Type
import java.util.List

class CommunicationBannersKey: BaseCacheRepository() {

    companion object {
    }

    override val key: String
        get() = "KEY_FOR_COMMUNICATION_BANNERS"

    /**
     * A raw List class would lose the element type; the parameterized form tells the decoder to
     * build CommunicationBanner items.
     */
    override val valueType: Type
        get() = Types.newParameterizedType(List::class.java, CommunicationBanner::class.java)
}
