/*
 * Single shared screen instance, created through the private constructor.
 */
package app.navigation.screens;

public final class QuestionScreen extends Screen {
    public static final QuestionScreen INSTANCE = new QuestionScreen();

    private QuestionScreen() {
        super(null, 1, null);
    }
}
