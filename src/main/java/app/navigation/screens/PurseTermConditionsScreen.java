/*
 * Single shared screen instance, created once; the private constructor blocks further instances.
 */
package app.navigation.screens;

public final class PurseTermConditionsScreen extends Screen {

    public static final PurseTermConditionsScreen INSTANCE = new PurseTermConditionsScreen();

    private PurseTermConditionsScreen() {
        super(null, 1, null);
    }
}
