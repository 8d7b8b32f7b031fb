/*
 * Single shared screen instance; outside code cannot construct another one.
 */
package app.navigation.screens;

public final class CardBlockedScreen extends Screen {
	public static final CardBlockedScreen INSTANCE = new CardBlockedScreen();

	private CardBlockedScreen() {
		super(null, 1, null);
	}
}
