/*
 * Single shared screen instance, created when the class loads; no other instance is possible.
 */
package app.navigation.screens;

public final class ResultSimulSavingCardScreen extends Screen {
	public static final ResultSimulSavingCardScreen INSTANCE = new ResultSimulSavingCardScreen();

	private ResultSimulSavingCardScreen() {
		super(null, 1, null);
	}
}
