/*
 * Single shared screen instance, reached through the static INSTANCE field.
 */
package app.navigation.screens;

public final class PreferencesScreen extends Screen {
    public static final PreferencesScreen INSTANCE = new PreferencesScreen();

    private PreferencesScreen() {
        super(null, 1, null);
    }
}
