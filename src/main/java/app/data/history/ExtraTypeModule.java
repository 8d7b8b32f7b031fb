/*
 * Static provider that returns a new PurchaseHistoryListType on every call.
 */
package app.data.history;

import dagger.internal.Factory;

public abstract class ExtraTypeModule implements Factory {
    
    public static PurchaseHistoryListType provideExtraType() {
        return new PurchaseHistoryListType();
    }
}
