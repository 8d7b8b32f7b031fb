/*
 * Static provider that returns a new PurchaseHistoryChartTypeInfo on every call.
 */
package app.data.history;

import dagger.internal.Factory;

public abstract class PurchaseHistoryChartModule implements Factory {
    
    public static PurchaseHistoryChartTypeInfo providePurchaseHistoryChart() {
        return new PurchaseHistoryChartTypeInfo();
    }
}
