/*
 * Single shared screen instance, created once; the constructor passes null, 1, null.
 */
package app.navigation.screens;

public final class ChangeDefPinCardScreen extends Screen {
    public static final ChangeDefPinCardScreen INSTANCE = new ChangeDefPinCardScreen();

    private ChangeDefPinCardScreen() {
        super(null, 1, null);
    }
}
