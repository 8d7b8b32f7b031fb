/*
 * Single shared screen instance, reached only through the static INSTANCE field.
 */
package app.navigation.screens;

public final class ChangePinCodeScreen extends Screen {
    public static final ChangePinCodeScreen INSTANCE = new ChangePinCodeScreen();

    private ChangePinCodeScreen() {
        super(null, 1, null);
    }
}
