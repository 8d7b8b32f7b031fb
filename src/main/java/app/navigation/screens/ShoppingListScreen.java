/*
 * Single shared screen instance, passing "shoppinglist" and null to Screen.
 */
package app.navigation.screens;

public final class ShoppingListScreen extends Screen {
    public static final ShoppingListScreen INSTANCE = new ShoppingListScreen();

    private ShoppingListScreen() {
        super("shoppinglist", null);
    }
}
