/*
 * Single shared screen instance; the constructor passes null, 1 and null.
 */
package app.navigation.screens;

public final class UserProfileDataScreen extends Screen {
	public static final UserProfileDataScreen INSTANCE = new UserProfileDataScreen();

	private UserProfileDataScreen() {
		super(null, 1, null);
	}
}
