/*
 * Single shared screen instance, created once through the private constructor.
 */
package app.navigation.screens;

public final class AddEditPreferenceScreen extends Screen {
	public static final AddEditPreferenceScreen INSTANCE = new AddEditPreferenceScreen();

	private AddEditPreferenceScreen() {
		super(null, 1, null);
	}
}
