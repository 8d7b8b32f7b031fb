/*
 * Single shared screen instance, created when the class is first loaded.
 */
package app.navigation.screens;

public final class DynamicCardChosenScreen extends Screen {
	public static final DynamicCardChosenScreen INSTANCE = new DynamicCardChosenScreen();

	private DynamicCardChosenScreen() {
		super(null, 1, null);
	}
}
