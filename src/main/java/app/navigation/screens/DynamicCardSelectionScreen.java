/*
 * Single shared screen instance; the constructor passes null, 1 and null to Screen.
 */
package app.navigation.screens;

public final class DynamicCardSelectionScreen extends Screen {
	public static final DynamicCardSelectionScreen INSTANCE = new DynamicCardSelectionScreen();

	private DynamicCardSelectionScreen() {
		super(null, 1, null);
	}
}
