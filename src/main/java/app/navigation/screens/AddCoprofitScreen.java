/*
 * Single shared screen instance; the private constructor prevents any other instances.
 */
package app.navigation.screens;

public final class AddCoprofitScreen extends Screen {
	public static final AddCoprofitScreen INSTANCE = new AddCoprofitScreen();

	private AddCoprofitScreen() {
		super(null, 1, null);
	}
}
