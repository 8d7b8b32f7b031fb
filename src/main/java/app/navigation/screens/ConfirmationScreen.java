/*
 * Single shared screen instance, built once through a private constructor.
 */
package app.navigation.screens;

public final class ConfirmationScreen extends Screen {
	public static final ConfirmationScreen INSTANCE = new ConfirmationScreen();

	private ConfirmationScreen() {
		super(null, 1, null);
	}
}
