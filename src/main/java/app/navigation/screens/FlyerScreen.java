/*
 * Single shared screen instance, passing "flyer" and null to Screen.
 */
package app.navigation.screens;

public final class FlyerScreen extends Screen {
    public static final FlyerScreen INSTANCE = new FlyerScreen();

    private FlyerScreen() {
        super("flyer", null);
    }
}
