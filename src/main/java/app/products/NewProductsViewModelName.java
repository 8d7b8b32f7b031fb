/*
 * Returns the fully qualified class name of NewProductsViewModel as a constant string.
 */
package app.products;

public abstract class NewProductsViewModelName {
   public static String getClassName() {
      return "pt.bravitra.app.presentation.newproducts.NewProductsViewModel";
   }
}
