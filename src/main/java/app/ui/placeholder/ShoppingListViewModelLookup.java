package app.ui.placeholder;

import qh.ClassLookup;

import rh.Injectable;

public abstract class ShoppingListViewModelLookup implements Injectable {
    public static String resolveViewModelClassName() {
        // The cast throws ClassCastException if the lookup returns anything other than a String.
        return (String) ClassLookup.lookup(ShoppingListViewModelNames.getViewModelClassName());
    }
}
