package app.data.history;

import java.lang.reflect.Type;

import app.cache2.DataStoreCache;
import pt.bravitra.app.data.local.models.purchases.Purchase;

public final class PurchaseDetailTypeInfo extends DataStoreCache {
    @Override
    public String getKey() {
        return "PurchaseDetail";
    }

    @Override
    public Type getType() {
        return Purchase.class;
    }
}
