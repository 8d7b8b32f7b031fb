/*
 * Single shared screen instance, created once; the private constructor blocks further instances.
 */
package app.navigation.screens;

public final class MySuggestedPromotionsScreen extends Screen {
    public static final MySuggestedPromotionsScreen INSTANCE = new MySuggestedPromotionsScreen();

    private MySuggestedPromotionsScreen() {
        super(null, 1, null);
    }
}
