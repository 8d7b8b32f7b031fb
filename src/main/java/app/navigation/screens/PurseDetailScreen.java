/*
 * Single shared screen instance, created through the private constructor.
 */
package app.navigation.screens;

public final class PurseDetailScreen extends Screen {
	public static final PurseDetailScreen INSTANCE = new PurseDetailScreen();

	private PurseDetailScreen() {
		super(null, 1, null);
	}
}
