/*
 * One method hands a ManualSortShoppingListActivity to its implementer for injection.
 */
package manualsort;

import pt.bravitra.app.presentation.shoppinglist.manualsort.ManualSortShoppingListActivity;

public interface ManualSortShoppingListActivityInjector {
    void injectActivity(ManualSortShoppingListActivity activity);
}
