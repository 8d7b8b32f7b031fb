/*
 * Single shared screen instance; no other instance can be made.
 */
package app.navigation.screens;

public final class PurseHistoryScreen extends Screen {

    public static final PurseHistoryScreen INSTANCE = new PurseHistoryScreen();

    private PurseHistoryScreen() {
        super(null, 1, null);
    }
}
