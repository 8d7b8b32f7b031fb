package app.data.history;

import inject.Injectable;

public abstract class PurchaseHistoryChartModule implements Injectable {
    
    /**
     * Returns a new instance on every call. Nothing is shared here.
     */
    public static PurchaseHistoryChartTypeInfo providePurchaseHistoryChart() {
        return new PurchaseHistoryChartTypeInfo();
    }
}
