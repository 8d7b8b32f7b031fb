/*
 * Defines a cache entry holding a GarriLiaStatus, with enablement that follows the private shown
 * flag.
 */
package app.cache

import app.cache2.BaseCacheRepository
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaStatus
import java.lang.reflect.Type

class GloryPathStatusShownKey: BaseCacheRepository() {

    companion object {
    }

    override val isEnabled: Boolean
        get() = shown

    override val key: String
        get() = "KEY_FOR_GLORY_PATH_STATUS_SHOWN"

    override val valueType: Type
        get() = GarriLiaStatus::class.java

    /**
     * Starts false and is assigned nowhere in this class, so isEnabled reports false.
     */
    private var shown: Boolean = false
}
