package purchases;

/**
 * Returns the view model's fully qualified class name, which PurchaseListViewModelKey uses as its
 * key.
 */
public abstract class PurchaseListViewModelClassName {
	public static String className() {
		return "pt.bravitra.app.presentation.purchases.list.PurchaseListViewModel";
	}
}
