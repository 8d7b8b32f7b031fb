/*
 * Single shared screen instance, built once with null, 1, null.
 */
package app.navigation.screens;

public final class PromotionContentsScreen extends Screen {
	public static final PromotionContentsScreen INSTANCE = new PromotionContentsScreen();

	private PromotionContentsScreen() {
		super(null, 1, null);
	}
}
