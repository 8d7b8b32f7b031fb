/*
 * Single shared screen instance, built once with null, 1 and null arguments.
 */
package app.navigation.screens;

public final class EditSurveyObjectiveScreen extends Screen {
	public static final EditSurveyObjectiveScreen INSTANCE = new EditSurveyObjectiveScreen();

	private EditSurveyObjectiveScreen() {
		super(null, 1, null);
	}
}
