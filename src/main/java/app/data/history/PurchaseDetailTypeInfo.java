/*
 * Describes a DataStoreCache entry stored under the key PurchaseDetail whose value type is List of
 * PurchaseProduct, built with Moshi's Types so the element type is kept at runtime.
 */
package app.data.history;

import java.lang.reflect.Type;

import app.cache2.DataStoreCache;
import com.squareup.moshi.Types;
import java.util.List;
import pt.bravitra.app.data.local.models.purchases.PurchaseProduct;

public final class PurchaseDetailTypeInfo extends DataStoreCache {
    @Override
    public String getKey() {
        return "PurchaseDetail";
    }

    @Override
    public Type getType() {
        return Types.newParameterizedType(List.class, PurchaseProduct.class);
    }
}
