/*
 * Single shared screen instance, reachable only through the INSTANCE field.
 */
package app.navigation.screens;

public final class EditPreferencesScreen extends Screen {
    public static final EditPreferencesScreen INSTANCE = new EditPreferencesScreen();

    private EditPreferencesScreen() {
        super(null, 1, null);
    }
}
