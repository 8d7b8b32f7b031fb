/*
 * Single shared screen instance, reachable only through the INSTANCE field.
 */
package app.navigation.screens;

public final class UserHubScreen extends Screen {
    public static final UserHubScreen INSTANCE = new UserHubScreen();

    private UserHubScreen() {
        super(null, 1, null);
    }
}
