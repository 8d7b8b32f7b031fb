/*
 * Single shared screen instance, reachable only through the INSTANCE field.
 */
package app.navigation.screens;

public final class RegisterPinCodeScreen extends Screen {
	public static final RegisterPinCodeScreen INSTANCE = new RegisterPinCodeScreen();

	private RegisterPinCodeScreen() {
		super(null, 1, null);
	}
}
