/*
 * Returns PurchaseProductsViewModelName's class name string after Dagger's non-null provides
 * check, which throws on null.
 */
package app.purchases;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class PurchaseProductsViewModelKey implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(PurchaseProductsViewModelName.getClassName());
    }
}
