package app.purchases;

public abstract class PurchaseProductsViewModelName {

    /*
     * Resolves the class name for the purchase products view model.
     */
    public static String getClassName() {
        // A literal class name; moving or renaming that view model leaves it stale.
        return "pt.bravitra.app.presentation.purchases.products.PurchaseProductsViewModel";
    }
}
