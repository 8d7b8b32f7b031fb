/*
 * Single shared screen instance, passing "product" and null to Screen.
 */
package app.navigation.screens;

public final class ProductScreen extends Screen {
    public static final ProductScreen INSTANCE = new ProductScreen();

    private ProductScreen() {
        super("product", null);
    }
}
