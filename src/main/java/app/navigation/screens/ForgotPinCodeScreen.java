/*
 * Single shared screen instance; the private constructor keeps it the only one.
 */
package app.navigation.screens;

public final class ForgotPinCodeScreen extends Screen {
    public static final ForgotPinCodeScreen INSTANCE = new ForgotPinCodeScreen();

    private ForgotPinCodeScreen() {
        super(null, 1, null);
    }
}
