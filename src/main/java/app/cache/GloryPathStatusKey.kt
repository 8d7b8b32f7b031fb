package app.cache

import app.cache2.BaseCacheRepository
import pt.bravitra.app.data.remote.models.response.garriLia.GarriLiaStatus
import java.lang.reflect.Type

class GloryPathStatusKey: BaseCacheRepository() {

    companion object {
    }

    /**
     * Same GarriLiaStatus type as GloryPathStatusShownKey, but kept as a separate stored entry.
     */
    override val key: String
        get() = "KEY_FOR_GLORY_PATH_STATUS"

    override val valueType: Type
        get() = GarriLiaStatus::class.java
}
