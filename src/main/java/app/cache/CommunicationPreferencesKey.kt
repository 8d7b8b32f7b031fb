/*
 * Defines the cache entry holding a single CommunicationPreferences object, giving the base
 * repository its storage key and the class to decode into.
 */
package app.cache

import app.cache2.BaseCacheRepository
import pt.bravitra.app.data.remote.models.request.CommunicationPreferences
import java.lang.reflect.Type

class CommunicationPreferencesKey: BaseCacheRepository() {

    companion object {
    }

    override val key: String
        get() = "KEY_FOR_COMMUNICATION_PREFERENCES"

    override val valueType: Type
        get() = CommunicationPreferences::class.java
}
