/*
 * Single shared screen instance, created once through the private constructor.
 */
package app.navigation.screens;

public final class SelectStoresScreen extends Screen {
	public static final SelectStoresScreen INSTANCE = new SelectStoresScreen();

	private SelectStoresScreen() {
		super(null, 1, null);
	}
}
