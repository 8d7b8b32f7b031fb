/*
 * Single shared screen instance; the constructor passes null, 1 and null.
 */
package app.navigation.screens;

public final class PrimarySavingCardScreen extends Screen {
	public static final PrimarySavingCardScreen INSTANCE = new PrimarySavingCardScreen();

	private PrimarySavingCardScreen() {
		super(null, 1, null);
	}
}
