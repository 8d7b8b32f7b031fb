/*
 * Single shared screen instance, created once through its private constructor.
 */
package app.navigation.screens;

public final class SurveysScreen extends Screen {
    public static final SurveysScreen INSTANCE = new SurveysScreen();

    private SurveysScreen() {
        super(null, 1, null);
    }
}
