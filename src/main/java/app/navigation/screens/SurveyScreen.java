/*
 * Single shared screen instance; no other instance can be constructed.
 */
package app.navigation.screens;

public final class SurveyScreen extends Screen {
    public static final SurveyScreen INSTANCE = new SurveyScreen();

    private SurveyScreen() {
        super(null, 1, null);
    }
}
