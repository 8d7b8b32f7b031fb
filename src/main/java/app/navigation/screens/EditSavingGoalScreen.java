/*
 * Single shared screen instance; no other instances can be constructed.
 */
package app.navigation.screens;

public final class EditSavingGoalScreen extends Screen {
	public static final EditSavingGoalScreen INSTANCE = new EditSavingGoalScreen();

	private EditSavingGoalScreen() {
		super(null, 1, null);
	}
}
