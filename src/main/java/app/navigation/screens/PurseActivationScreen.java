/*
 * Single shared screen instance; the constructor passes null, 1 and null to Screen.
 */
package app.navigation.screens;

public final class PurseActivationScreen extends Screen {

    public static final PurseActivationScreen INSTANCE = new PurseActivationScreen();

    private PurseActivationScreen() {
        super(null, 1, null);
    }
}
