/*
 * Single shared screen instance, created once through its private constructor.
 */
package app.navigation.screens;

public final class LoginScreen extends Screen {
    public static final LoginScreen INSTANCE = new LoginScreen();

    private LoginScreen() {
        super(null, 1, null);
    }
}
