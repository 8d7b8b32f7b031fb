/*
 * Single shared screen instance, created once through the private constructor.
 */
package app.navigation.screens;

public final class PinpadScreen extends Screen {

    public static final PinpadScreen INSTANCE = new PinpadScreen();

    private PinpadScreen() {
        super(null, 1, null);
    }
}
