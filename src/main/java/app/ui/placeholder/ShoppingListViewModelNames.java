/*
 * Returns the ShoppingListViewModel's fully qualified class name as a constant.
 */
package app.ui.placeholder;

public abstract class ShoppingListViewModelNames {
    public static String getViewModelClassName() {
        return "pt.bravitra.app.presentation.shoppinglist.ShoppingListViewModel";
    }
}
