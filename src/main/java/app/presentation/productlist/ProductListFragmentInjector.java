/*
 * Contract for a component that fills a ProductListFragment's dependencies.
 */
package app.presentation.productlist;

public interface ProductListFragmentInjector {
  void inject(ProductListFragment fragment);
}
