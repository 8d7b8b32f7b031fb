/*
 * Returns the fully qualified ProductDetailViewModel class name, failing with NullPointerException
 * if the name source returns null.
 */
package app.productdetail2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProductDetailViewModelLookup implements Factory {
    public static String lookupClassName() {
        return (String) Preconditions.checkNotNullFromProvides(ProductDetailViewModelName.getClassName());
   }
}
