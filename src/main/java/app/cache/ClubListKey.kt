/*
 * Defines the cache entry holding a list of Club objects; valueType is a parameterized List type
 * so that the base repository decodes each element as a Club.
 */
package app.cache

import app.cache2.BaseCacheRepository
import com.squareup.moshi.Types
import pt.bravitra.app.data.local.models.clubs.Club
import java.lang.reflect.Type
import java.util.List

class ClubListKey: BaseCacheRepository() {

    companion object {
    }

    override val key: String
        get() = "KEY_FOR_CLUB_LIST"

    override val valueType: Type
        get() = Types.newParameterizedType(List::class.java, Club::class.java)
}
