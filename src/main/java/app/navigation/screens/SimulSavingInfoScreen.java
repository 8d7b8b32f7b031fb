/*
 * Single shared screen instance, reached only through the static INSTANCE field.
 */
package app.navigation.screens;

public final class SimulSavingInfoScreen extends Screen {
	public static final SimulSavingInfoScreen INSTANCE = new SimulSavingInfoScreen();

	private SimulSavingInfoScreen() {
		super(null, 1, null);
	}
}
