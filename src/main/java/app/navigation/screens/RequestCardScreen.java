/*
 * Single shared screen instance, built once with null, 1, null.
 */
package app.navigation.screens;

public final class RequestCardScreen extends Screen {
	public static final RequestCardScreen INSTANCE = new RequestCardScreen();

	private RequestCardScreen() {
		super(null, 1, null);
	}
}
