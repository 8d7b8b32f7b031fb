/*
 * Single shared screen instance, built once with null, 1, null.
 */
package app.navigation.screens;

public final class PurseListScreen extends Screen {
    public static final PurseListScreen INSTANCE = new PurseListScreen();

    private PurseListScreen() {
        super(null, 1, null);
    }
}
