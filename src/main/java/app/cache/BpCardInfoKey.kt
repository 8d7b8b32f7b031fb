/*
 * Defines a cached entry holding one FuelBenefits object, supplying the base repository with its
 * storage key and decode type.
 */
package app.cache

import app.cache2.BaseCacheRepository
import pt.bravitra.app.data.remote.models.response.FuelBenefits
import java.lang.reflect.Type

class BpCardInfoKey: BaseCacheRepository() {

    companion object {
    }

    override val key: String
        get() = "KEY_FOR_BP_CARD_INFO"

    override val valueType: Type
        get() = FuelBenefits::class.java
}
