/*
 * Tells a DataStoreCache to store and read a list of Purchase objects under a fixed key, using a
 * Moshi parameterized type.
 */
package app.data.history

import app.cache2.DataStoreCache
import com.squareup.moshi.Types
import pt.bravitra.app.data.local.models.purchases.Purchase
import java.lang.reflect.Type

class  PurchaseHistoryListType: DataStoreCache()  {
    override val type: Type
        get() = Types.newParameterizedType(
            List::class.java, Purchase::class.java
        )
    override val key: String = "PurchaseHistoryList"
}
