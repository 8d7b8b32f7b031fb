package app.data.history;

import inject.Injectable;

public abstract class ExtraTypeModule implements Injectable {
    
    /**
     * Provides a new PurchaseHistoryListType on every call, never a shared one.
     */
    public static PurchaseHistoryListType provideExtraType() {
        return new PurchaseHistoryListType();
    }
}
