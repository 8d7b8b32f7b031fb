/*
 * Single shared screen instance; the private constructor stops further instances being made.
 */
package app.navigation.screens;

public final class ConfirmPinCodeScreen extends Screen {
	public static final ConfirmPinCodeScreen INSTANCE = new ConfirmPinCodeScreen();

	private ConfirmPinCodeScreen() {
		super(null, 1, null);
	}
}
