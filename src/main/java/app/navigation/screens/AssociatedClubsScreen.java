/*
 * Single shared screen instance; the private constructor keeps it unique.
 */
package app.navigation.screens;

public final class AssociatedClubsScreen extends Screen {
	public static final AssociatedClubsScreen INSTANCE = new AssociatedClubsScreen();

	private AssociatedClubsScreen() {
		super(null, 1, null);
	}
}
