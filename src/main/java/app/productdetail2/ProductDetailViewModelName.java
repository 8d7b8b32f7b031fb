/*
 * Supplies the fully qualified class name of ProductDetailViewModel.
 */
package app.productdetail2;

public abstract class ProductDetailViewModelName {
    public static String getClassName() {
        return "pt.bravitra.app.presentation.common.product.ProductDetailViewModel";
    }
}
