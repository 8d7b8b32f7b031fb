/*
 * Single shared screen instance, created when the class first loads.
 */
package app.navigation.screens;

public final class PrimarySavingCardsScreen extends Screen {
	public static final PrimarySavingCardsScreen INSTANCE = new PrimarySavingCardsScreen();

	private PrimarySavingCardsScreen() {
		super(null, 1, null);
	}
}
