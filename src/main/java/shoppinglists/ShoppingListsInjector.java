package shoppinglists;

import pt.bravitra.app.presentation.shoppinglist.mylists.ShoppingListsActivity;

public interface ShoppingListsInjector {
    void injectActivity(ShoppingListsActivity activity);
}
