/*
 * Defines the cache entry for club codes, stored as a list of strings that the base repository
 * decodes through a Moshi parameterized type.
 */
package app.cache

import app.cache2.BaseCacheRepository
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.util.List

class ClubCodesKey: BaseCacheRepository() {

    companion object {
    }

    override val key: String
        get() = "KEY_FOR_CLUB_CODES"

    override val valueType: Type
        get() = Types.newParameterizedType(List::class.java, String::class.java)
}
