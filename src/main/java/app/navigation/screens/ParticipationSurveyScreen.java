/*
 * Single shared screen instance, built once with null, 1 and null passed to Screen.
 */
package app.navigation.screens;

public final class ParticipationSurveyScreen extends Screen {
    public static final ParticipationSurveyScreen INSTANCE = new ParticipationSurveyScreen();

    private ParticipationSurveyScreen() {
        super(null, 1, null);
    }
}
