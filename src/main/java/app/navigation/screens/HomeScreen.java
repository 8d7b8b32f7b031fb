/*
 * Single shared screen instance, passing "home" and null to Screen.
 */
package app.navigation.screens;

public final class HomeScreen extends Screen {
    public static final HomeScreen INSTANCE = new HomeScreen();

    private HomeScreen() {
        super("home", null);
    }
}
