/*
 * Static provider that returns a new PurchaseDetailTypeInfo on every call.
 */
package app.data.history;

import dagger.internal.Factory;

public abstract class PurchaseDetailModule implements Factory {
    
    public static PurchaseDetailTypeInfo providePurchaseDetail() {
        return new PurchaseDetailTypeInfo();
    }
}
