/*
 * Single shared screen instance; outside code cannot construct another one.
 */
package app.navigation.screens;

public final class RequestPrimaryCardScreen extends Screen {
	public static final RequestPrimaryCardScreen INSTANCE = new RequestPrimaryCardScreen();

	private RequestPrimaryCardScreen() {
		super(null, 1, null);
	}
}
