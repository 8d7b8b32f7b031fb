/*
 * Single shared screen instance, built once with null, 1, null.
 */
package app.navigation.screens;

public final class GeneralDataScreen extends Screen {
	public static final GeneralDataScreen INSTANCE = new GeneralDataScreen();

	private GeneralDataScreen() {
		super(null, 1, null);
	}
}
