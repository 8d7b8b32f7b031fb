/*
 * Single shared screen instance; the private constructor keeps it unique.
 */
package app.navigation.screens;

public final class PromotionBundleScreen extends Screen {
	public static final PromotionBundleScreen INSTANCE = new PromotionBundleScreen();

	private PromotionBundleScreen() {
		super(null, 1, null);
	}
}
