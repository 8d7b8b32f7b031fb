/*
 * Supplies the view model's class name as a string key, passed through Dagger's non-null check for
 * provided values.
 */
package app.products;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NewProductsViewModelKey implements Factory {
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(NewProductsViewModelName.getClassName());
    }
}
