/*
 * Describes a DataStoreCache entry stored under the key PurchaseHistoryChart whose value is a
 * single ChartData object.
 */
package app.data.history;

import java.lang.reflect.Type;

import app.cache2.DataStoreCache;
import pt.bravitra.app.data.local.models.purchases.ChartData;

public final class PurchaseHistoryChartTypeInfo extends DataStoreCache {
    @Override
    public String getKey() {
        return "PurchaseHistoryChart";
    }

    @Override
    public Type getType() {
        return ChartData.class;
    }
}
