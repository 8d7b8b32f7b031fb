/*
 * Single shared screen instance, built once with null, 1, null.
 */
package app.navigation.screens;

public final class SimulSavingScreen extends Screen {
	public static final SimulSavingScreen INSTANCE = new SimulSavingScreen();

	private SimulSavingScreen() {
		super(null, 1, null);
	}
}
