/*
 * Single shared screen instance, reached through the static INSTANCE field.
 */
package app.navigation.screens;

public final class PurseSelectedScreen extends Screen {

    public static final PurseSelectedScreen INSTANCE = new PurseSelectedScreen();

    private PurseSelectedScreen() {
        super(null, 1, null);
    }
}
