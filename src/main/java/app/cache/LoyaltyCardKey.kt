/*
 * Defines the cache entry holding one LoyaltyCard object, supplying its storage key and decode
 * class to the base repository.
 */
package app.cache

import app.cache2.BaseCacheRepository
import pt.bravitra.app.data.remote.models.response.LoyaltyCard
import java.lang.reflect.Type

class LoyaltyCardKey: BaseCacheRepository() {

    companion object {
    }

    override val key: String
        get() = "KEY_FOR_LOYALTY_CARD_v2"

    override val valueType: Type
        get() = LoyaltyCard::class.java
}
