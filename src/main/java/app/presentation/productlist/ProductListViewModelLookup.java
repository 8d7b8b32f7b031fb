/*
 * Returns the view model class name from ProductListViewModelNames and fails if that value is
 * null.
 */
package app.presentation.productlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProductListViewModelLookup implements Factory {
  public static String lookupClass() {
    return (String) Preconditions.checkNotNullFromProvides(ProductListViewModelNames.getClassName());
  }
}
