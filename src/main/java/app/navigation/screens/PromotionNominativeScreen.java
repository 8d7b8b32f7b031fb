/*
 * Single shared screen instance, created once; outside code cannot construct another one.
 */
package app.navigation.screens;

public final class PromotionNominativeScreen extends Screen {
	public static final PromotionNominativeScreen INSTANCE = new PromotionNominativeScreen();

	private PromotionNominativeScreen() {
		super(null, 1, null);
	}
}
