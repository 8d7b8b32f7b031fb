/*
 * Assigns the given AppCache to the fragment's appCache field during injection.
 */
package app.presentation.productlist;

import app.session.AppCache;

public abstract class ProductListFragmentBinder {
  public static void injectViewModel(ProductListFragment fragment, AppCache globalAppCache) {
    fragment.appCache = globalAppCache;
  }
}
