/*
 * Single shared screen instance; the private constructor keeps it the only one.
 */
package app.navigation.screens;

public final class SimulSavingGoalsScreen extends Screen {
	public static final SimulSavingGoalsScreen INSTANCE = new SimulSavingGoalsScreen();

	private SimulSavingGoalsScreen() {
		super(null, 1, null);
	}
}
