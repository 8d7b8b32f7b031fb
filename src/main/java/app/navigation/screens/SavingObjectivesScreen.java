/*
 * Single shared screen instance; the constructor passes null, 1 and null to Screen.
 */
package app.navigation.screens;

public final class SavingObjectivesScreen extends Screen {
    public static final SavingObjectivesScreen INSTANCE = new SavingObjectivesScreen();

    private SavingObjectivesScreen() {
        super(null, 1, null);
    }
}
