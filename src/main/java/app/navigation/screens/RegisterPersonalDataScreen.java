/*
 * Single shared screen instance; the constructor passes null, 1 and null to Screen.
 */
package app.navigation.screens;

public final class RegisterPersonalDataScreen extends Screen {
    public static final RegisterPersonalDataScreen INSTANCE = new RegisterPersonalDataScreen();

    private RegisterPersonalDataScreen() {
        super(null, 1, null);
    }
}
