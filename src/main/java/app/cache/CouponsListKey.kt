/*
 * Defines the cache entry holding one CouponsList object, supplying its storage key and decode
 * class to the base repository.
 */
package app.cache

import app.cache2.BaseCacheRepository
import pt.bravitra.app.data.local.models.coupons.CouponsList
import java.lang.reflect.Type

class CouponsListKey: BaseCacheRepository() {

    companion object {
    }

    override val key: String
        get() = "KEY_FOR_COUPONS_LIST"

    override val valueType: Type
        get() = CouponsList::class.java
}
