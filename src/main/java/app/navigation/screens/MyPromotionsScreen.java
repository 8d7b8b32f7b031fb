/*
 * Single shared screen instance; the constructor passes null, 1 and null.
 */
package app.navigation.screens;

public final class MyPromotionsScreen extends Screen {
    public static final MyPromotionsScreen INSTANCE = new MyPromotionsScreen();

    private MyPromotionsScreen() {
        super(null, 1, null);
    }
}
