/*
 * Single shared screen instance, reachable only through the INSTANCE field.
 */
package app.navigation.screens;

public final class PromotionsQRScreen extends Screen {
    public static final PromotionsQRScreen INSTANCE = new PromotionsQRScreen();

    private PromotionsQRScreen() {
        super(null, 1, null);
    }
}
