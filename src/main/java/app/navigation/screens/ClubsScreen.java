/*
 * Single shared screen instance, passing "clubs" and null to Screen.
 */
package app.navigation.screens;

public final class ClubsScreen extends Screen {
    public static final ClubsScreen INSTANCE = new ClubsScreen();

    private ClubsScreen() {
        super("clubs", null);
    }
}
