/*
 * Single shared screen instance, reachable only through INSTANCE.
 */
package app.navigation.screens;

public final class MySurveysScreen extends Screen {
    public static final MySurveysScreen INSTANCE = new MySurveysScreen();

    private MySurveysScreen() {
        super(null, 1, null);
    }
}
