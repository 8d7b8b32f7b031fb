package app.data.history;

import inject.Injectable;

public abstract class PurchaseDetailModule implements Injectable {
    
    /**
     * Returns a new instance on every call. Nothing is shared here.
     */
    public static PurchaseDetailTypeInfo providePurchaseDetail() {
        return new PurchaseDetailTypeInfo();
    }
}
