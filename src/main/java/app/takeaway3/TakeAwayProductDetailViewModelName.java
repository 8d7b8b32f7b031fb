package app.takeaway3;

public abstract class TakeAwayProductDetailViewModelName {

    /*
     * Resolves the class name for the take-away product detail view model.
     */
    public static String getClassName() {
        // A literal class name; moving or renaming that view model leaves it stale.
        return "pt.bravitra.app.presentation.takeaway.products.detail.TakeAwayProductDetailViewModel";
    }
}
