/*
 * Supplies the fully qualified class name of the product list view model.
 */
package app.presentation.productlist;

public abstract class ProductListViewModelNames {
  public static String getClassName() {
    return "pt.bravitra.app.presentation.common.product.list.ProductListFragmentViewModel";
  }
}
