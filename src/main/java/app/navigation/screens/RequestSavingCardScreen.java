/*
 * Single shared screen instance, created once through its private constructor.
 */
package app.navigation.screens;

public final class RequestSavingCardScreen extends Screen {
	public static final RequestSavingCardScreen INSTANCE = new RequestSavingCardScreen();

	private RequestSavingCardScreen() {
		super(null, 1, null);
	}
}
