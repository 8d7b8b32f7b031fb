/*
 * Returns the ShoppingListViewModel class name after Dagger's checkNotNullFromProvides, which
 * throws a NullPointerException if the value is null.
 */
package app.ui.placeholder;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ShoppingListViewModelLookup implements Factory {
    public static String resolveViewModelClassName() {
        return (String) Preconditions.checkNotNullFromProvides(ShoppingListViewModelNames.getViewModelClassName());
    }
}
