/*
 * Defines the cache entry holding one Savings object, supplying its storage key and decode class
 * to the base repository.
 */
package app.cache

import app.cache2.BaseCacheRepository
import pt.bravitra.app.data.local.models.loyaltyCard.Savings
import java.lang.reflect.Type

class SavingsKey: BaseCacheRepository() {
    
    companion object {
    }
    
    override val key: String
        get() = "KEY_FOR_SAVINGS"

    override val valueType: Type
        get() = Savings::class.java
}
