package resources;

import pt.bravitra.app.R;

/**
 * Holds menu ids by the names the code uses.
 */
public abstract class MenuResources
{
    public static int shoppingLists = R.menu.shopping_lists;
}
